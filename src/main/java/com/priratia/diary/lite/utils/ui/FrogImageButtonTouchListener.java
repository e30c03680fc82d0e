package com.priratia.diary.lite.utils.ui;

import android.view.MotionEvent;
import android.view.View;

import com.telmero.sound.SoundManager;

final class FrogImageButtonTouchListener implements View.OnTouchListener {
	final FrogImageButton img;

	FrogImageButtonTouchListener(FrogImageButton img) {
		this.img = img;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// If the button is depressed, change the drawable to
		// the reversed image, and play the sound.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			/** Reverse the background color */
			img.setBackgroundDrawable(img.reverseDrawable);

			/** Play sound when button clicked */
			if (SoundManager.getSoundId("buttonClick") != null) {
				img.soundPlayer.playSound("buttonClick");				
			}
		}

		// If the button is released or the touch
		// is cancelled, change to the normal drawable.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			/** Revert the background to its original color */
			img.setBackgroundDrawable(img.normalDrawable);
		}

		// Returning false leaves the event unconsumed, so normal press and click handling
		// continue.
		return false;

	}

}

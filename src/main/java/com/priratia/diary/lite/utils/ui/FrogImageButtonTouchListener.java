package com.priratia.diary.lite.utils.ui;

import android.view.MotionEvent;
import android.view.View;

import com.telmero.sound.SoundManager;

final class FrogImageButtonTouchListener implements View.OnTouchListener {
	final FrogImageButton button;

	FrogImageButtonTouchListener(FrogImageButton button) {
		this.button = button;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// If the button is depressed, change the drawable to
		// the reversed image, and play the sound.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			/** Reverse the background color */
			button.setBackgroundDrawable(button.reverseDrawable);

			/** Play sound when button clicked */
			if (SoundManager.getSoundId("buttonClick") != null) {
				button.soundPlayer.playSound("buttonClick");				
			}
		}

		// If the button is released or the touch
		// is cancelled, change to the normal drawable.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			/** Revert the background to its original color */
			button.setBackgroundDrawable(button.normalDrawable);
		}

		// Returning false leaves the event unconsumed, so normal press and click handling
		// continue.
		return false;

	}

}

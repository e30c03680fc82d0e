package com.priratia.diary.lite.utils.ui;

import android.view.MotionEvent;
import android.view.View;

import com.telmero.sound.SoundManager;

/**
 * Button click listener activated upon clicking on the button either with a finger or stylus
 * 
 */
final class FrogButtonTouchListener implements View.OnTouchListener {
	final FrogButton button;

	FrogButtonTouchListener(FrogButton button) {
		this.button = button;
	}

	public boolean onTouch(final View v, final MotionEvent event) {
		// If the button is depressed, change the drawable to
		// the reversed image, and play the sound.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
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

			button.setBackgroundDrawable(button.normalDrawable);
		}

		// Returning false leaves the event unconsumed, so the button's own press and click
		// handling still run.
		return false;
	}
}

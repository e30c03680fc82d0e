/*
 * Touch listener that sets a settings button's background to a pressed drawable on press and to
 * null on release or cancel, and tells the menu about each press.
 */
package com.priratia.diary.lite;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class SettingsAboutTouchListener implements View.OnTouchListener {

	final Drawable pressedDrawable;
	final Drawable releasedDrawable;
	final Button button;
	final SettingsMenu settingsMenu;
	
	SettingsAboutTouchListener(final SettingsMenu _settingsMenu, final Button b, final Drawable _pressedDrawable) {
		settingsMenu = _settingsMenu;
		button = b;
		pressedDrawable = _pressedDrawable;
		// The released background is always null, so after release the button is left with no
		// background drawable.
		releasedDrawable = null;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	button.setBackgroundDrawable(pressedDrawable);
	    	settingsMenu.onUserAction();
	    }
	    if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
	    	button.setBackgroundDrawable(releasedDrawable);
	    }
		// Returning false lets the touch go on to the button's own click handling.
		return false;
	}
}

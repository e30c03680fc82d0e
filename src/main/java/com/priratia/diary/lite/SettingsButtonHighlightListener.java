package com.priratia.diary.lite;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class SettingsButtonHighlightListener implements View.OnTouchListener {

	final Drawable pressedDrawable;
	final Drawable releasedDrawable;
	final Button button;
	final SettingsMenu settingsMenu;
	
	SettingsButtonHighlightListener(final SettingsMenu _settingsMenu, final Button b, final Drawable _pressedDrawable) {
		settingsMenu = _settingsMenu;
		button = b;
		pressedDrawable = _pressedDrawable;
		// The button's own background, given back on release.
		releasedDrawable = b.getBackground();
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
	    // On press the button gets pressedDrawable and the menu is told a user action happened.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	button.setBackgroundDrawable(pressedDrawable);
	    	settingsMenu.onUserAction();
	    }
	    if ((event.getAction() == MotionEvent.ACTION_UP) ||
	    		(event.getAction() == MotionEvent.ACTION_CANCEL))
	    	button.setBackgroundDrawable(releasedDrawable);
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}

}

/*
 * Highlights a touched list row in yellow and restores its previous background on release or
 * cancel.
 */
package com.priratia.diary.lite;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

final class DisplayItemTouchListener implements View.OnTouchListener {

	/**
	 * Overwritten on every ACTION_DOWN and read back on the following UP or CANCEL.
	 */
	Drawable savedBackground;
	final DisplayActivity activity;
	
	DisplayItemTouchListener(final DisplayActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			savedBackground = v.getBackground();
			v.setBackgroundColor(Color.YELLOW);
		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			v.setBackgroundDrawable(savedBackground);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}

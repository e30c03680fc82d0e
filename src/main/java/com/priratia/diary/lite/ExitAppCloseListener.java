/*
 * Closes the exit screen when its close view is clicked.
 */
package com.priratia.diary.lite;

import android.view.View;

final class ExitAppCloseListener implements View.OnClickListener {

	final ExitAppActivity activity;
	
	ExitAppCloseListener(final ExitAppActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

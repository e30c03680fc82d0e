/*
 * Returns to DiaryActivity, clearing the activities above it in the task, and then finishes the
 * current activity.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class BaseNavigateToDiaryListener implements View.OnClickListener {

	final BaseActivity activity;
	
	BaseNavigateToDiaryListener(final BaseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent myIntent = new Intent(activity.getBaseContext(), DiaryActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(myIntent);
		// onUserAction runs after the new activity is started and before this one finishes, while
		// it is still alive.
		activity.onUserAction();
		activity.finish();
	}
}

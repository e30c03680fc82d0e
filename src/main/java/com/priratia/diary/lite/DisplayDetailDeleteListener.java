/*
 * Click handler that passes the activity to the static DisplayDetailActivity.confirmDelete.
 */
package com.priratia.diary.lite;

import android.view.View;

final class DisplayDetailDeleteListener implements View.OnClickListener {

	final DisplayDetailActivity activity;

	DisplayDetailDeleteListener(final DisplayDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		DisplayDetailActivity.confirmDelete(activity);
	}

}

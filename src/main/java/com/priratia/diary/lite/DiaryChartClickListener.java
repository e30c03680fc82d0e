package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class DiaryChartClickListener implements View.OnClickListener {
	
	final DiaryActivity activity;

	DiaryChartClickListener(final DiaryActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent myIntent = new Intent(activity.getApplicationContext(),
				ChartActivity.class);
		// Plays the click sound before starting the chart; this activity is not finished.
		activity.onUserAction();
		activity.startActivity(myIntent);
	}

}

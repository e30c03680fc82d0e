/*
 * Switch handler that copies the checked state into ChartActivity.showPain and rebuilds the chart.
 */
package com.priratia.diary.lite;

import android.widget.CompoundButton;

final class ChartToggleListener implements
android.widget.CompoundButton.OnCheckedChangeListener {

	final ChartActivity activity;
	
	ChartToggleListener(final ChartActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// Both branches rebuild, so each toggle redraws the chart with the new flag value.
		if (isChecked) {
			activity.showPain = true;
			activity.buildChart();
		}
		if (!isChecked) {
			activity.showPain = false;
			activity.buildChart();
		}
	}
}

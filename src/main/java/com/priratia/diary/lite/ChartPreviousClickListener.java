/*
 * Moves the chart's year window one year back, relabels it, rebuilds the chart and reports the
 * user action.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.TextView;

final class ChartPreviousClickListener implements View.OnClickListener {

	final TextView label;
	final ChartActivity activity;

	ChartPreviousClickListener(final ChartActivity _activity, final TextView tv) {
		activity = _activity;
		label = tv;
	}

	@Override
	public final void onClick(View v) {
		activity.startYear--;
		activity.endYear--;

		// The label shows startYear + 1, so when startYear drops to N the label reads N+1.
		label.setText("" + (activity.startYear + 1));
		activity.buildChart();
		activity.onUserAction();
	}
}

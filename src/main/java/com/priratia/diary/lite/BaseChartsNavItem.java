/*
 * Action bar item with the chart icon that opens ChartsMenu unless the hosting activity's
 * activityName is ChartActivity.
 */
package com.priratia.diary.lite;

import com.priratia.diary.lite.charts.ChartsMenu;
import com.telmero.ui.ActionBarItem;

final class BaseChartsNavItem implements ActionBarItem {

	final BaseActivity activity;
	
	BaseChartsNavItem(final BaseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void performAction() {
		// Only the activityName string is compared, so the action is skipped only when that string
		// matches exactly.
		if (!activity.activityName.equals("ChartActivity")) {
			activity.openActivity(activity.getApplicationContext(), ChartsMenu.class);
		}
	}
	
	@Override
	public final int getIconId() {
		return R.drawable.ic_action_chart;
	}
}

/*
 * Action bar item with the settings icon that opens SettingsMenu unless the current activity's
 * activityName is already SettingsMenu.
 */
package com.priratia.diary.lite;

import com.telmero.ui.ActionBarItem;

final class BaseSettingsNavItem implements ActionBarItem {

	final BaseActivity activity;
	
	BaseSettingsNavItem(final BaseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void performAction() {
		if (!activity.activityName.equals("SettingsMenu")) {
			activity.openActivity(activity.getApplicationContext(), SettingsMenu.class);
		}
	}
	
	@Override
	public final int getIconId() {
		return R.drawable.ic_action_settings;
	}
}

package com.priratia.diary.lite;

import com.telmero.ui.SlideCallback;

final class BaseSettingsNavItem implements SlideCallback {

	final BaseActivity activity;
	
	BaseSettingsNavItem(final BaseActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void reset() {
		// Does nothing when the current activity is already the settings menu.
		if (!activity.activityName.equals("SettingsMenu")) {
			activity.openActivity(activity.getApplicationContext(), SettingsMenu.class);
		}
	}
	
	@Override
	public final int getPosition() {
		// Returns a drawable id, not an index.
		return R.drawable.ic_action_settings;
	}
}

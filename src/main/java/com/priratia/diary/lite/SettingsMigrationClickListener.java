/*
 * Opens the MigrationPain activity from the settings menu; unlike the About, Export, Pdf and
 * Preferences click handlers, it leaves the button's background unchanged.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

import com.priratia.diary.lite.utils.MigrationPain;

final class SettingsMigrationClickListener implements View.OnClickListener {

	final SettingsMenu menu;
	
	SettingsMigrationClickListener(final SettingsMenu _menu) {
		menu = _menu;
	}
	
	@Override
	public final void onClick(View v) {
		Intent myIntent = new Intent(v.getContext(), MigrationPain.class);
		menu.startActivity(myIntent);
	}
}

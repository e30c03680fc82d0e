/*
 * Opens ExportActivity from the settings menu, first clearing the given button's background
 * drawable.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

final class SettingsExportClickListener implements View.OnClickListener {

	final SettingsMenu settingsMenu;
	final Button button;
	
	SettingsExportClickListener(final SettingsMenu _settingsMenu, final Button b) {
		settingsMenu = _settingsMenu;
		button = b;
	}
	
	@Override
	public final void onClick(View v) {
		// Clearing the background first removes any pressed look the button still has before the
		// export screen opens.
		button.setBackgroundDrawable(null);
		Intent myIntent = new Intent(v.getContext(), ExportActivity.class);
		settingsMenu.startActivity(myIntent);
	}
}

/*
 * Opens PdfActivity from the settings menu, first clearing the given button's background drawable.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.priratia.diary.lite.marketing.PdfActivity;

final class SettingsPdfClickListener implements View.OnClickListener {

	final Button button;
	final SettingsMenu settingsMenu;
	
	SettingsPdfClickListener(final SettingsMenu _settingsMenu, final Button b) {
		settingsMenu = _settingsMenu;
		button = b;
	}
	
	@Override
	public final void onClick(View v) {
		// Clearing the background first removes any pressed look the button still has before the
		// PDF screen opens.
		button.setBackgroundDrawable(null);
		Intent myIntent = new Intent(v.getContext(), PdfActivity.class);
		settingsMenu.startActivity(myIntent);
	}
}

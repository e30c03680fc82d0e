package com.priratia.diary.lite.preferences;

import android.app.AlertDialog;
import android.preference.Preference;

import com.priratia.diary.lite.R;

final class ResetDatabaseClickListener implements
		Preference.OnPreferenceClickListener {
	ResetDatabaseClickListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	final PreferencesActivity activity;

	/**
	 * Ask for confirmation before resetting the database
	 * 
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Nothing is deleted here. The reset runs only when Yes is pressed, and No closes the
		// dialog without action.
		new AlertDialog.Builder(this.activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.resetdatabase)
				.setMessage(R.string.really_resetdatabase)
				.setPositiveButton(R.string.yes,
						new ResetDatabaseDialogListener(this.activity))
				.setNegativeButton(R.string.no, null).show();
		return true;
	}
}

package com.priratia.diary.lite.preferences;

import android.preference.Preference;
import android.widget.Toast;

import com.priratia.diary.lite.R;

final class LiteVersionToastListener implements
		Preference.OnPreferenceClickListener {
	LiteVersionToastListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	final PreferencesActivity activity;

	/**
	 * Lite Version prohibit
	 * 
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// Stands in for the database reset outside test mode. It shows the message and reports the
		// click as handled.
		Toast.makeText(activity.getBaseContext(),
				activity.getResources()
						.getString(R.string.lite_version_message3),
				Toast.LENGTH_SHORT).show();
		return true;
	}
}

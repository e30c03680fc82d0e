package com.priratia.diary.lite.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.Preference;
import android.widget.Toast;

final class ResetLimitClickListener implements
		Preference.OnPreferenceClickListener {
	ResetLimitClickListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	final PreferencesActivity activity;

	/**
	 * Clears the entry limit counters in DIARY_LITE and the rating and first-launch keys in
	 * "preferences". Each file is committed on its own.
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// reset limit
		SharedPreferences settings = activity.getBaseContext()
				.getSharedPreferences("DIARY_LITE",
						Context.MODE_PRIVATE);

		Editor editor = settings.edit();
		editor.remove("ENTRY_LIMIT");
		editor.remove("ENTRY_TIMES");

		editor.commit();

		settings = activity.getBaseContext().getSharedPreferences(
				"preferences",
				Context.MODE_PRIVATE);

		editor = settings.edit();
		editor.remove("RATED_APP");
		editor.remove("RATED_NEVER");
		editor.remove("date_firstlaunch");
		editor.commit();

		Toast.makeText(activity.getBaseContext(), "reset complete",
				Toast.LENGTH_SHORT).show();
		return true;
	}
}

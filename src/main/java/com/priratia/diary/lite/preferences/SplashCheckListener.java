package com.priratia.diary.lite.preferences;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.priratia.diary.lite.R;

final class SplashCheckListener implements
		Preference.OnPreferenceClickListener {
	SplashCheckListener(PreferencesActivity activity,
			SharedPreferences preferences, CheckBoxPreference checkBox) {
		this.activity = activity;
		this.preferences = preferences;
		this.checkBox = checkBox;
	}

	final PreferencesActivity activity;
	final SharedPreferences preferences;
	final CheckBoxPreference checkBox;

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		boolean isChecked = ((CheckBoxPreference) preference).isChecked();

		Editor editor = preferences.edit();

		// splashOff stores the checked state as is: false when unchecked with the off summary,
		// true when checked with the on summary.
		if (isChecked == false) {
			editor.putBoolean("splashOff", false);
			checkBox.setSummary(activity.getResources().getString(
					R.string.pref_splashscreen_off_desc));
		} else {
			editor.putBoolean("splashOff", true);
			checkBox.setSummary(activity.getResources().getString(
					R.string.pref_splashscreen_on_desc));
		}

		editor.commit();
		return true;
	}
}

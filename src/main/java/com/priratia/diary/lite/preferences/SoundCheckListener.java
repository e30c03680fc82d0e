package com.priratia.diary.lite.preferences;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.priratia.diary.lite.R;
import com.telmero.sound.SoundManager;

final class SoundCheckListener implements
		Preference.OnPreferenceClickListener {
	SoundCheckListener(PreferencesActivity activity,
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
		// The checkbox has already toggled when this listener runs, so isChecked is the new state.
		boolean isChecked = ((CheckBoxPreference) preference).isChecked();

		SoundManager.getInstance().setEnabled(isChecked);

		Editor editor = preferences.edit();
		// soundOff receives the checked state itself, so true here means sound is enabled.
		editor.putBoolean("soundOff", isChecked);
		editor.commit();

		if (isChecked) {
			checkBox.setSummary(activity.getResources().getString(
					R.string.pref_sound_on_desc));
		} else {
			checkBox.setSummary(activity.getResources().getString(
					R.string.pref_sound_off_desc));
		}

		return true;
	}
}

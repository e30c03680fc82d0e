package com.priratia.diary.lite.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.priratia.diary.lite.R;

/** Setup the different preferences of the app */

public class PreferencesActivity extends PreferenceActivity {
	private SharedPreferences preferences;

	/** True, if we are in Test Mode */
	private boolean isTestMode() {
		final PackageManager packageManager = this.getPackageManager();
		try {
			final ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo("com.priratia.diary.lite",
							PackageManager.GET_META_DATA);
			final CharSequence applicationLabel = packageManager
					.getApplicationLabel(applicationInfo);
			// Test mode means the installed app's label contains "test" in any case. If the
			// package is not found, this returns false.
			return applicationLabel.toString().toLowerCase().contains("test");
		} catch (final NameNotFoundException e) {
			Log.e("isTestMode", e.getMessage(), e);
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		preferences = getSharedPreferences(
				"preferences",
				Context.MODE_PRIVATE);

		Preference resetDatabasePref = (Preference) findPreference("resetDatabasePref");
		// Outside test mode, the reset action is swapped for the lite-version toast.
		if (isTestMode()) {
			resetDatabasePref
					.setOnPreferenceClickListener(new ResetDatabaseClickListener(
							this));
		} else {
			resetDatabasePref
					.setOnPreferenceClickListener(new LiteVersionToastListener(
							this));
		}

		final Preference testDataPref = (Preference) findPreference("testDataPref");
		testDataPref.setOnPreferenceClickListener(new TestDataClickListener(
				this));

		final Preference testResetLimitPref = (Preference) findPreference("testResetLimitPref");
		testResetLimitPref
				.setOnPreferenceClickListener(new ResetLimitClickListener(
						this));

		// The listeners are attached above regardless, so outside test mode both test entries are
		// disabled and blanked to hide them.
		if (!isTestMode()) {
			testDataPref.setEnabled(false);
			testDataPref.setTitle("");
			testDataPref.setSummary("");
			testDataPref.setShouldDisableView(true);
			testDataPref.setOnPreferenceChangeListener(null);
			testResetLimitPref.setEnabled(false);
			testResetLimitPref.setTitle("");
			testResetLimitPref.setSummary("");
			testResetLimitPref.setShouldDisableView(true);
			testResetLimitPref.setOnPreferenceChangeListener(null);
		}

		Preference datePref = findPreference("dateformat");
		datePref
				.setDefaultValue("dd-MM-yyyy");

		// set the default value if it has never been set before
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

		// called once the view is obtained
		SharedPreferences settings = getSharedPreferences(
				"preferences",
				Context.MODE_PRIVATE);
		// The summary is set here from the current checked state; the click listeners keep it in
		// step afterwards.
		CheckBoxPreference checkBoxPref = (CheckBoxPreference) findPreference("soundCheckBox");
		if (checkBoxPref.isChecked()) {
			checkBoxPref.setSummary(getResources().getString(
					R.string.pref_sound_on_desc));
		} else {
			checkBoxPref.setSummary(getResources().getString(
					R.string.pref_sound_off_desc));
		}

		checkBoxPref.setOnPreferenceClickListener(new SoundCheckListener(this,
				settings, checkBoxPref));

		// called once the view is obtained
		settings = getSharedPreferences(
				"preferences",
				Context.MODE_PRIVATE);
		checkBoxPref = (CheckBoxPreference) findPreference("splashScreenCheckbox");

		if (checkBoxPref.isChecked()) {
			checkBoxPref.setSummary(getResources().getString(
					R.string.pref_splashscreen_on_desc));
		} else {
			checkBoxPref.setSummary(getResources().getString(
					R.string.pref_splashscreen_off_desc));
		}

		checkBoxPref.setOnPreferenceClickListener(new SplashCheckListener(this,
				settings, checkBoxPref));
	}
}

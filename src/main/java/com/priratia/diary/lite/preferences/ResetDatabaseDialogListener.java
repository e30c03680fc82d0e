package com.priratia.diary.lite.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.widget.Toast;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.db.DiaryDatabase;

final class ResetDatabaseDialogListener implements
		DialogInterface.OnClickListener {
	ResetDatabaseDialogListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	final PreferencesActivity activity;

	/**
	 * Reset the database and the entry limits
	 * 
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final DiaryDatabase db = new DiaryDatabase(this.activity
				.getBaseContext());
		// Deletes everything first, then writes explicit lite limits of 10 and 3.
		// ResetLimitClickListener removes these keys instead.
		db.deleteDatabase();

		SharedPreferences settings = this.activity.getBaseContext()
				.getSharedPreferences("DIARY_LITE",
						Context.MODE_PRIVATE);

		Editor editor = settings.edit();
		editor.putInt("ENTRY_LIMIT", 10);
		editor.putInt("ENTRY_TIMES", 3);
		editor.commit();

		db.open();
		// Recreates empty tables and sets PREF_PAIN_EXTENDED to true before closing.
		db.createTables();
		db.setPreference("PREF_PAIN_EXTENDED", true);
		db.close();

		Toast.makeText(this.activity.getBaseContext(),
				R.string.msg_resetdatabase, Toast.LENGTH_SHORT).show();
	}
}

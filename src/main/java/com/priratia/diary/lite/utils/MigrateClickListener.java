/*
 * Runs the pain scale migration when its button is tapped. It exports the database under the name
 * headacheDiary, rewrites every entry's severity, flags the extended scale in preferences, and
 * closes the screen.
 */
package com.priratia.diary.lite.utils;

import android.view.View;
import android.widget.Toast;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.utils.ui.FrogButton;

import android.database.Cursor;

final class MigrateClickListener implements View.OnClickListener {
    final MigrationPain migrationPain;
    final FrogButton    migrationButton;

    MigrateClickListener(MigrationPain migrationPain, FrogButton migrationButton) {
        this.migrationPain = migrationPain;
        this.migrationButton = migrationButton;
    }

    @Override
    public final void onClick(View v) {
        // Disabled first so the button cannot start the conversion again.
        migrationButton.setEnabled(false);
        Toast.makeText(migrationPain.getBaseContext(), migrationPain.getString(R.string.migrate_started), Toast.LENGTH_LONG).show();
        migrationPain.database.exportDatabase("headacheDiary");

        migrationPain.openDatabase();
        Cursor cursor = migrationPain.database.rawQuery("select id, severity_of_pain from tbl_entry;");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            int pain = cursor.getInt(cursor.getColumnIndex("severity_of_pain"));
            // Maps an old value p to 2p-1 when p>0, so 1→1, 3→5 and 5→9; zero and negative values
            // stay as they are.
            int newpain = pain > 0 ? (pain * 2 - 1) : pain;
            migrationPain.database.execSql("update tbl_entry set severity_of_pain = " + newpain + " where id = " + id);
        }

        cursor.close();
        // Marks the extended scale as active once every row has been rewritten.
        migrationPain.database.setPreference("PREF_PAIN_EXTENDED", true);

        migrationPain.closeDatabase();
        Toast.makeText(migrationPain.getBaseContext(), migrationPain.getString(R.string.migration_complete), Toast.LENGTH_LONG).show();
        migrationPain.finish();
    }
}

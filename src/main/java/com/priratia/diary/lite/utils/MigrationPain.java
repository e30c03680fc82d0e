/*
 * Shows the pain scale migration screen and wires its two buttons to the migrate and postpone
 * handlers. On creation it scans every tbl_entry row for the highest severity. An empty table
 * leaves the maximum at 0, so the migration button stays enabled.
 */
package com.priratia.diary.lite.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;
import com.priratia.diary.lite.utils.ui.FrogButton;

public class MigrationPain extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_migration_pain);

        setupActionBar(false, false);

        FrogButton migrationButton = (FrogButton) findViewById(R.id.migration);
        migrationButton.setOnClickListener(new MigrateClickListener(this, migrationButton));
        FrogButton laterButton = (FrogButton) findViewById(R.id.later);
        laterButton.setOnClickListener(new LaterClickListener(this));

        openDatabase();
        Cursor cursor = database.query("tbl_entry");
        int maxpain = 0;

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            int pain = cursor.getInt(cursor.getColumnIndex("severity_of_pain"));
            if (pain > maxpain) maxpain = pain;
        }
        cursor.close();
        closeDatabase();

        // A severity above 5 is taken as already converted, e.g. a row at 9 (5 after 2p-1), so the
        // migrate button is disabled to stop the values being doubled a second time.
        if (maxpain > 5) {
            Toast.makeText(getBaseContext(), "ERROR! Already Migrated", Toast.LENGTH_LONG).show();
            findViewById(R.id.migration).setEnabled(false);
        }
    }
}

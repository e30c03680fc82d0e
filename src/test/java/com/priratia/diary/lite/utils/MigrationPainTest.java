/*
 * Robolectric tests of MigrationPain, the screen that rescales stored pain severities. diaryWith()
 * fills tbl_entry with one entry per given severity and hands back the closed database, and
 * severities() reopens it to read them back. The first test mounts external storage, migrates and
 * checks the rescaled values, the stored flag, the backup file and the hidden menu entry. The
 * second shows that a severity above 5 blocks migration and that "later" leaves the data alone.
 */
package com.priratia.diary.lite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;
import android.view.View;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.SettingsMenu;
import com.priratia.diary.lite.db.DiaryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MigrationPainTest {

    /** A diary whose entries have these severities, in this order. */
    private static DiaryDatabase diaryWith(int... severities) {
        // The tables are created, and every row shares one date and differs only in
        // severity_of_pain. The database is closed before it is returned, so callers must open()
        // it again.
        DiaryDatabase db = new DiaryDatabase(RuntimeEnvironment.getApplication()).open();
        db.createTables();
        for (int severity : severities) {
            db.execSql("insert into tbl_entry (year, month, day, hour, minute, full_date, duration, headache_type,"
                    + " source_of_pain, severity_of_pain, root_cause, medication_amount, tablet_type_1, tablet_type_2,"
                    + " tablet_type_3, tablet_type_4, tablet_type_5, tablet_affect, daily_limit, loss_of_work)"
                    + " values (2012, 0, 5, 8, 0, '2012-01-05', '0-4', 0, 0, " + severity + ", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        }
        db.close();
        return db;
    }

    private static String severities(DiaryDatabase db) {
        db.open();
        // group_concat joins the severities with single spaces into a single row.
        Cursor c = db.rawQuery("select group_concat(severity_of_pain, ' ') from tbl_entry");
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        db.close();
        return s;
    }

    @Test
    public void migrationBacksUpAndRescalesEverySeverity() {
        // External storage is mounted so the migration can write its backup there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DiaryDatabase db = diaryWith(0, 1, 3, 5);
        MigrationPain screen = Robolectric.buildActivity(MigrationPain.class).setup().get();

        screen.findViewById(R.id.migration).performClick();

        // Severities 0, 1, 3, 5 become 0, 1, 5, 9: each nonzero s maps to 2s - 1 (3 becomes 5),
        // and 0 stays 0.
        assertEquals("0 1 5 9", severities(db));
        db.open();
        assertTrue(db.getPreference("PREF_PAIN_EXTENDED", false));
        db.close();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "headacheDiary/headacheDiaryDB").isFile());
        assertTrue(screen.isFinishing());
        SettingsMenu menu = Robolectric.buildActivity(SettingsMenu.class).setup().get();
        // After migration, the settings menu hides its migration entry.
        assertEquals(View.GONE, menu.findViewById(R.id.migration).getVisibility());
    }

    @Test
    public void migrationIsRefusedAfterSeveritiesAboveFiveAndLaterLeaves() {
        DiaryDatabase db = diaryWith(3, 7);
        MigrationPain screen = Robolectric.buildActivity(MigrationPain.class).setup().get();

        // A severity of 7, above the old maximum of 5, makes the screen report the data as already
        // migrated as soon as it opens, and disable the migrate button.
        assertEquals("ERROR! Already Migrated", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.migration).isEnabled());

        screen.findViewById(R.id.later).performClick();
        assertTrue(screen.isFinishing());
        // Leaving through "later" keeps the stored severities as they were.
        assertEquals("3 7", severities(db));
    }
}

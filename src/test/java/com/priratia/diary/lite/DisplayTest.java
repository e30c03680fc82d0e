/*
 * Robolectric tests for the list and detail screens over tbl_entry. Before each test,
 * insertEntries builds three rows through DiaryDatabase: one inserted before migrate, so the
 * migration converts its text duration, and two inserted after it with duration_variable set
 * directly. The tests cover list order, date format and sorting in DisplayActivity; the field
 * labels and the delete and edit actions of DisplayDetailActivity; the upgrade from schema version
 * 1; and the list refreshing after a return. The helpers flatten views into strings so each screen
 * can be checked with one assertion.
 */
package com.priratia.diary.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.priratia.diary.lite.db.DiaryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

    DiaryDatabase db;
    /**
     * Row ids kept from the inserts, so tests can check which row a view, an intent or a remaining
     * record belongs to.
     */
    int migratedId, tensionId, clusterId;

    /** A legacy entry with duration "4-8" made before migrate adds duration_variable, then two new ones. */
    @Before
    public void insertEntries() {
        db = new DiaryDatabase(RuntimeEnvironment.getApplication());
        db.open();
        db.createTables();
        // Integer columns are list positions: the detail test reads 1, 1 and 7 back as Migraine,
        // Temples and 7 - Distressing.
        ContentValues v = entry(2012, 2, 4, 14, 30, "4-8", 1, 1, 7);
        v.put("root_cause", 2);
        v.put("medication_amount", 2);
        v.put("tablet_type_1", 1);
        v.put("tablet_type_3", 1);
        v.put("tablet_type_other", "Naproxen");
        v.put("tablet_affect", 1);
        v.put("daily_limit", 1);
        v.put("nausea", 1);
        v.put("notes", "After a long flight");
        // insert returns the new row id as a long, which is narrowed to int for the intent extras.
        migratedId = (int) db.insert("tbl_entry", v);
        // migrate runs while only this row exists, so only it carries a legacy duration; its 4-8
        // range later shows as 8.0 hours.
        db.migrate();
        // Opened again after migrate, as ChartEntries.make also does, before the next inserts.
        db.open();
        v = entry(2013, 4, 10, 8, 5, "N/A", 0, 0, 3);
        // Rows inserted after migrate set duration_variable themselves and keep N/A as the text
        // duration.
        v.put("duration_variable", 2.5);
        v.put("loss_of_work", 1);
        tensionId = (int) db.insert("tbl_entry", v);
        v = entry(2013, 0, 20, 22, 0, "N/A", 2, 4, 9);
        v.put("duration_variable", 1.0);
        clusterId = (int) db.insert("tbl_entry", v);
        db.close();
    }

    static ContentValues entry(int y, int m, int d, int h, int min, String duration, int type, int source, int pain) {
        ContentValues v = new ContentValues();
        v.put("year", y); v.put("month", m); v.put("day", d); v.put("hour", h); v.put("minute", min);
        // full_date uses a 1-based, zero-padded month, so (2012, 2, 4) gives 2012-03-04.
        v.put("full_date", String.format("%04d-%02d-%02d", y, m + 1, d));
        v.put("duration", duration);
        v.put("headache_type", type); v.put("source_of_pain", source); v.put("severity_of_pain", pain);
        for (String c : new String[] {"root_cause", "medication_amount", "tablet_type_1", "tablet_type_2",
                "tablet_type_3", "tablet_type_4", "tablet_type_5", "tablet_affect", "daily_limit", "loss_of_work"})
            v.put(c, 0);
        v.put("tablet_type_other", "");
        return v;
    }

    static List<String> texts(ViewGroup g) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Collects TextView texts depth-first in child order, descending into every other
            // child as a ViewGroup.
            if (g.getChildAt(i) instanceof TextView) out.add(((TextView) g.getChildAt(i)).getText().toString());
            else out.addAll(texts((ViewGroup) g.getChildAt(i)));
        }
        return out;
    }

    static TableLayout table(DisplayActivity a) {
        return (TableLayout) a.findViewById(R.id.display_table);
    }

    static String column(DisplayActivity a, int c) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < table(a).getChildCount(); i++)
            s.append(((TextView) ((ViewGroup) table(a).getChildAt(i)).getChildAt(c)).getText()).append('|');
        return s.toString();
    }

    DisplayDetailActivity detail(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DisplayDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DisplayDetailActivity.class, i).setup().get();
    }

    int count() {
        db.open();
        // Opens and closes the database around the count, so the fixture's handle stays closed
        // between checks.
        int n = db.countRows("tbl_entry");
        db.close();
        return n;
    }

    @Test
    public void listShowsEveryEntryNewestFirstInTheChosenDateFormat() {
        // commit writes the dateformat pattern synchronously, before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("dateformat", "yyyy/MM/dd").commit();
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        assertEquals(3, table(a).getChildCount());
        // Newest first by date, not by id: the rows were inserted as 2012, then 2013-05-10, then
        // 2013-01-20.
        assertEquals("2013/05/10|2013/01/20|2012/03/04|", column(a, 0));
        assertEquals("Tension headache|Cluster headache|Migraine|", column(a, 1));
        assertEquals("3 - Uncomfortable|9 - Severe|7 - Distressing|", column(a, 2));
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void upgradeFromVersionOneWritesFullDatesInLatinDigits() {
        // Opens the database file directly, blanks every full_date and sets the schema version to
        // 1, so starting DisplayActivity has to run the upgrade from version 1.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("headacheDiaryDB").getPath(), null, 0);
        old.execSQL("update tbl_entry set full_date = ''");
        old.setVersion(1);
        old.close();
        Robolectric.buildActivity(DisplayActivity.class).setup();
        db.open();
        Cursor c = db.rawQuery("select full_date from tbl_entry order by id");
        StringBuilder dates = new StringBuilder();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            dates.append(c.getString(0)).append('|');
        c.close();
        db.close();
        // The upgrade rebuilds each full_date from year, month and day in Latin digits despite the
        // ar-rEG locale; ordered by id, the rows are migrated, tension, then cluster.
        assertEquals("2012-03-04|2013-05-10|2013-01-20|", dates.toString());
    }

    @Test
    public void sortButtonsSortByTheirColumnAndEachSecondTapReverses() {
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        // With no dateformat preference, dates show as dd-MM-yyyy; the first tap sorts oldest
        // first.
        a.findViewById(R.id.sortDate).performClick();
        assertEquals("04-03-2012|20-01-2013|10-05-2013|", column(a, 0));
        assertEquals("Sorted by date", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.sortDate).performClick();
        assertEquals("10-05-2013|20-01-2013|04-03-2012|", column(a, 0));
        // Ordered by stored type position: Tension 0, Migraine 1, Cluster 2.
        a.findViewById(R.id.sortHeadache).performClick();
        assertEquals("Tension headache|Migraine|Cluster headache|", column(a, 1));
        a.findViewById(R.id.sortHeadache).performClick();
        assertEquals("Cluster headache|Migraine|Tension headache|", column(a, 1));
        // Pain sorts by severity: 3, 7, 9.
        a.findViewById(R.id.sortPain).performClick();
        assertEquals("3 - Uncomfortable|7 - Distressing|9 - Severe|", column(a, 2));
        a.findViewById(R.id.sortPain).performClick();
        assertEquals("9 - Severe|7 - Distressing|3 - Uncomfortable|", column(a, 2));
        assertEquals("Sorted by pain", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        // Child 2 is the oldest row, the migrated one, because the list is newest first.
        table(a).getChildAt(2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DisplayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(migratedId, next.getIntExtra("id", -1));
    }

    @Test
    public void detailShowsEveryFieldWithTheLegacyRange() {
        DisplayDetailActivity d = detail(migratedId);
        // The header joins the date in dd-MM-yyyy with the time as HH:mm.
        assertEquals("Headache on 04-03-2012 14:30", ((TextView) d.findViewById(R.id.text)).getText().toString());
        // The legacy 4-8 range shows as its upper bound 8.0 with the recorded text kept, the
        // tablet flags list their names, and the notes text ends with a newline in the view.
        assertEquals("[Duration, 8.0 hours   (recorded as 4-8 hours), Headache type, Migraine, Source of pain, Temples, "
                + "Severity of pain, 7 - Distressing, Root cause, Stress, Daily limit of tablets exceeded?, Yes, "
                + "Unable to work?, No, Nausea, Yes, Medication taken, 2 doses, Tablets taken, Paracetamol, Aspirin, "
                + "Other tablets, Naproxen, Effect of the tablets, 1 - Some relief, Notes, After a long flight\n]",
                texts((ViewGroup) d.findViewById(R.id.display_details_table)).toString());

        // This row has no Other tablets or Notes pairs, since its tablet_type_other is empty and
        // its notes were never set; medication 0 and no tablets both read as None.
        d = detail(tensionId);
        assertEquals("[Duration, 2.5 hours, Headache type, Tension headache, Source of pain, Forehead, "
                + "Severity of pain, 3 - Uncomfortable, Root cause, Unknown, Daily limit of tablets exceeded?, No, "
                + "Unable to work?, Yes, Nausea, No, Medication taken, None, Tablets taken, None, "
                + "Effect of the tablets, 0 - No effect]",
                texts((ViewGroup) d.findViewById(R.id.display_details_table)).toString());
    }

    @Test
    public void deleteAsksAndYesRemovesOnlyThatRow() {
        DisplayDetailActivity d = detail(clusterId);
        d.findViewById(R.id.deleteEntry).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps all three rows and leaves the activity open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the dialog click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, count());
        assertFalse(d.isFinishing());

        d.findViewById(R.id.deleteEntry).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());
        assertEquals("Entry deleted", ShadowToast.getTextOfLatestToast());
        db.open();
        // Only the cluster row is gone; ordered by id, the migrated row and then the tension row
        // remain.
        Cursor c = db.queryOrdered("tbl_entry", null, "id", null);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals(migratedId, c.getInt(0));
        c.moveToNext();
        assertEquals(tensionId, c.getInt(0));
        c.close();
        db.close();
    }

    @Test
    public void listIsCurrentAfterComingBackFromADetail() {
        ActivityController<DisplayActivity> list = Robolectric.buildActivity(DisplayActivity.class).setup();
        DisplayActivity a = list.get();
        // Child 0 is the newest row, the tension entry, which the detail then deletes.
        table(a).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Pause and stop stand for leaving the list while the detail is in front.
        list.pause().stop();
        DisplayDetailActivity d = Robolectric.buildActivity(DisplayDetailActivity.class, next).setup().get();
        d.findViewById(R.id.deleteEntry).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // an edit of another entry, stored as AddEntry stores it
        db.open();
        ContentValues v = new ContentValues();
        v.put("headache_type", 0);
        // Makes the migrated row a Tension headache, so the refreshed list has to show the new
        // value.
        db.updateRows("tbl_entry", v, "id = " + migratedId);
        db.close();

        // The list must query again on return: two rows remain, and the migrated row now reads
        // Tension headache.
        list.restart().start().resume();
        assertEquals("20-01-2013|04-03-2012|", column(a, 0));
        assertEquals("Cluster headache|Tension headache|", column(a, 1));
    }

    @Test
    public void editOpensAddEntryOnThatRow() {
        DisplayDetailActivity d = detail(tensionId);
        d.findViewById(R.id.editEntry).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(AddEntry.class.getName(), next.getComponent().getClassName());
        // Edit starts AddEntry with the same id extra that AddEntry uses for edit mode.
        assertEquals(tensionId, next.getIntExtra("id", -1));
    }
}

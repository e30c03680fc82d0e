/*
 * Robolectric tests for the export screen's backup, restore, CSV save and e-mail actions, with
 * external storage mounted or removed. Each test starts the activity through start, seeds rows
 * through insert, clicks a button and checks the dialog, toast or file that results. insert and
 * count open the activity's database and close it again around each call, so the buttons find it
 * closed. assertDiaryCsv is the shared check for every CSV written: two seeded rows, read from
 * storage or through a content provider.
 */
package com.priratia.diary.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The notes text holds a comma and embedded quotes, so the CSV check only passes if the writer
 * quotes and escapes the field.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private static final String NOTES = "Dark room, \"quiet\" please";

    /**
     * The storage state must be set before the activity is built, since setup() runs create, start
     * and resume on the state already in place.
     */
    private ExportActivity start(boolean mounted) {
        ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
        return Robolectric.buildActivity(ExportActivity.class).setup().get();
    }

    /**
     * Writes one diary row dated 5 January 2013 at 14:30, with month stored zero-based (0 is
     * January); only duration, hours and notes vary between calls.
     */
    private static void insert(ExportActivity a, String duration, double hours, String notes) {
        a.openDatabase();
        ContentValues v = new ContentValues();
        v.put("year", 2013); v.put("month", 0); v.put("day", 5); v.put("hour", 14); v.put("minute", 30);
        v.put("full_date", "2013-01-05"); v.put("duration", duration); v.put("duration_variable", hours);
        v.put("headache_type", 1); v.put("source_of_pain", 1); v.put("severity_of_pain", 5);
        v.put("root_cause", 2); v.put("medication_amount", 1); v.put("tablet_type_1", 1);
        // Fills tablet_type_2 to tablet_type_5 with 0; with tablet_type_1 set to 1 this gives the
        // Yes, No, No, No, No run in the expected CSV row.
        for (int i = 2; i <= 5; i++) v.put("tablet_type_" + i, 0);
        v.put("tablet_type_other", "Naproxen"); v.put("tablet_affect", 1); v.put("daily_limit", 0);
        v.put("loss_of_work", 1); v.put("nausea", 1); v.put("notes", notes);
        a.database.insert("tbl_entry", v);
        a.closeDatabase();
    }

    /**
     * Counts tbl_entry rows with the same open-and-close bracket as insert, so restore results can
     * be checked against the live database.
     */
    private static int count(ExportActivity a) {
        a.openDatabase();
        int n = a.database.countRows("tbl_entry");
        a.closeDatabase();
        return n;
    }

    private static void click(ExportActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Reads the message of the most recent AlertDialog, which is where the export paths report the
     * folder or file they wrote.
     */
    private static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Builds paths under the external storage root, so the expected locations follow whatever
     * directory Robolectric reports.
     */
    private static File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** Parses a written diary.csv and checks the header and the entries made by insert. */
    private static void assertDiaryCsv(ExportActivity a, byte[] bytes) throws Exception {
        // The file must start with a UTF-8 byte order mark; it is stripped before parsing so the
        // first header cell reads as "id".
        String text = new String(bytes, StandardCharsets.UTF_8);
        assertTrue(text.startsWith("\uFEFF"));
        List<CSVRecord> rows = CSVFormat.DEFAULT.parse(new StringReader(text.substring(1))).getRecords();
        // Three records are one header line and the two rows made by insert; the header has 23
        // columns, running from id to Notes.
        assertEquals(3, rows.size());
        assertEquals(23, rows.get(0).size());
        assertEquals("id", rows.get(0).get(0));
        assertEquals("Notes", rows.get(0).get(22));
        // The deprecated Date constructor counts years from 1900 and months from 0, so 113 and 0
        // give 5 January 2013 at 14:30, matching insert; date and time are then formatted with the
        // device's own formats.
        Date d = new Date(113, 0, 5, 14, 30);
        assertEquals(Arrays.asList("1",
                android.text.format.DateFormat.getDateFormat(a).format(d),
                android.text.format.DateFormat.getTimeFormat(a).format(d),
                "0-4 hours", "3.5", "Migraine", "Temples", "5", "Moderate", "Stress", "1 dose",
                "Yes", "No", "No", "No", "No", "Naproxen", "1", "Some relief", "No", "Yes", "Yes", NOTES),
                rows.get(1).toList());
        // The second row was inserted with duration "N/A" and hours 1.5; the duration column comes
        // out empty while the hours still print.
        assertEquals("", rows.get(2).get(3));
        assertEquals("1.5", rows.get(2).get(4));
    }

    @Test
    public void backupCopiesTheDatabaseAndSaysWhere() throws Exception {
        // With one row in place the backup button copies the database file byte for byte into
        // headacheDiary on external storage.
        ExportActivity a = start(true);
        insert(a, "0-4", 3.5, NOTES);
        click(a, R.id.export_button);
        File backup = ext("headacheDiary/headacheDiaryDB");
        assertTrue(dialogText().startsWith("The database was backed up to\n" + ext("headacheDiary")));
        assertTrue(Arrays.equals(Files.readAllBytes(a.getDatabasePath("headacheDiaryDB").toPath()),
                Files.readAllBytes(backup.toPath())));
    }

    @Test
    public void restoreBringsBackTheBackupOrSaysItIsMissing() {
        // Restore is tried twice before any backup exists: first with no headacheDiary folder,
        // then with the folder made by a CSV export. Each attempt shows its own message and leaves
        // the single row in place.
        ExportActivity a = start(true);
        insert(a, "0-4", 3.5, NOTES);
        click(a, R.id.import_button);
        assertTrue(dialogText().startsWith("No backup found in"));
        assertEquals(1, count(a));
        click(a, R.id.export_button_csv); // makes headacheDiary/, still without a backup
        click(a, R.id.import_button);
        assertTrue(dialogText().startsWith("database file to restore was not found"));
        assertEquals(1, count(a));

        // After a real backup a second row is added; restoring must drop it and return to the one
        // row that was backed up.
        click(a, R.id.export_button);
        insert(a, "N/A", 1.5, null);
        assertEquals(2, count(a));
        click(a, R.id.import_button);
        assertEquals("The database was restored", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(a));
    }

    @Test
    public void csvToSdCardWritesEveryEntry() throws Exception {
        // Two rows are saved to headacheDiary/diary.csv, and the dialog must name that exact path.
        ExportActivity a = start(true);
        insert(a, "0-4", 3.5, NOTES);
        insert(a, "N/A", 1.5, null);
        click(a, R.id.export_button_csv);
        File csv = ext("headacheDiary/diary.csv");
        assertEquals("The diary was saved as CSV to\n" + csv, dialogText());
        assertDiaryCsv(a, Files.readAllBytes(csv.toPath()));
    }

    @Test
    public void emailCsvSendsTheFileFromStorageOrThroughTheProvider() throws Exception {
        // With storage mounted, the e-mail action wraps an ACTION_SEND intent whose stream is the
        // CSV file in the app's external files folder.
        ExportActivity a = start(true);
        insert(a, "0-4", 3.5, NOTES);
        insert(a, "N/A", 1.5, null);
        click(a, R.id.export_email_csv);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Canonical paths are compared so that symlinks or relative parts in the temporary storage
        // root don't break the match.
        assertEquals(ext("Android/data/com.priratia.diary.lite/files/diary.csv").getCanonicalPath(),
                new File(uri.getPath()).getCanonicalPath());
        assertDiaryCsv(a, Files.readAllBytes(new File(uri.getPath()).toPath()));

        // Once storage is removed, the same action must fall back to a content URI under the app's
        // authority, served by its provider.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(a, R.id.export_email_csv);
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.priratia.diary.lite/diary.csv", uri.toString());
        // Read through the provider; not closed: Robolectric's close needs java.io opened to it.
        assertDiaryCsv(a, a.getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void withoutStorageBackupCsvAndRestoreOnlySaySo() {
        // With no storage each action only shows a toast; each action has its own message, no
        // folder is made and the row count stays at 1.
        ExportActivity a = start(false);
        insert(a, "0-4", 3.5, NOTES);
        click(a, R.id.export_button);
        assertEquals("External Storage not available", ShadowToast.getTextOfLatestToast());
        click(a, R.id.export_button_csv);
        assertEquals("Sorry, no SD card found, unable to backup the database.", ShadowToast.getTextOfLatestToast());
        click(a, R.id.import_button);
        assertEquals("Restore failed: no external storage", ShadowToast.getTextOfLatestToast());
        assertFalse(ext("headacheDiary").exists());
        assertEquals(1, count(a));
    }

    @Test
    public void autoBackupStaysUncheckedAndShowsTheLiteMessage() {
        // One click on the auto backup box must leave it unchecked and show the toast for the
        // full-version-only feature.
        ExportActivity a = start(true);
        CheckBox box = a.findViewById(R.id.auto_backup);
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals("Available in the full version only", ShadowToast.getTextOfLatestToast());
    }
}

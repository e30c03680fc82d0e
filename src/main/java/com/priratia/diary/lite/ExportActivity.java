/*
 * Exports and restores the headache diary. writeCsv dumps every entry, ordered by id, to diary.csv
 * either in the app's private files or under the app's folder on external storage; the two email
 * helpers send the private file through a content URI and the external one as a file URI.
 * exportCsvToSdCard copies the private CSV to the headacheDiary folder on external storage, so
 * writeCsv with internal set has to run first. backupDatabase and restoreDatabase copy the
 * headacheDiaryDB file to and from that same folder through copyFile, and restore then calls
 * migrate. setupButtons attaches a listener to each button and passes this activity to it.
 */
package com.priratia.diary.lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.csv.CsvWriter;
import com.priratia.diary.lite.db.HeadacheEntry;
import com.priratia.diary.lite.utils.LocalFileContentProvider;
import com.telmero.tools.TextTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import android.database.SQLException;
import java.text.DateFormat;
import java.util.Date;

public class ExportActivity extends BaseActivity {

    /**
     * Writes a yes/no based on a boolean value
     */
    private void writeYesNo(CsvWriter writer, boolean value) throws IOException {
        // Values come from the localized yes/no strings, so the CSV text depends on the device
        // language.
        if (value)
            writer.write(getResources().getString(R.string.yes));
        else
            writer.write(getResources().getString(R.string.no));
    }

    /**
     * Writes all entries to diary.csv, in the app's files or on the SD card
     */
    static void writeCsv(ExportActivity activity, boolean internal) {
        // The private diary.csv is deleted on every call, even when writing to external storage,
        // so after an external export no private CSV remains.
        File internalFile = new File(activity.getFilesDir(), "diary.csv");
        // The date and time columns use the device's locale-specific short formats rather than a
        // fixed pattern.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity.getApplicationContext());
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(activity);

        try {
            if (internalFile.exists())
                internalFile.delete();

            FileOutputStream out;
            // Private mode keeps the file readable only by this app, which is why emailCsvInternal
            // shares it through a content URI.
            if (internal) {
                out = activity.openFileOutput("diary.csv", MODE_PRIVATE);
            }
            else {
                File sdCard = Environment.getExternalStorageDirectory();
                // The app-specific folder on external storage is created if missing before the
                // file is opened; false as the second FileOutputStream argument overwrites rather
                // than appends.
                File dir = new File(sdCard + "/Android/data/com.priratia.diary.lite/files/");
                if (!dir.exists())
                    dir.mkdirs();
                File sdFile = new File(sdCard, "/Android/data/com.priratia.diary.lite/files/" + File.separator + "diary.csv");
                out = new FileOutputStream(sdFile, false);
            }

            // UTF-8 byte order mark
            out.write(0xEF);
            out.write(0xBB);
            out.write(0xBF);

            CsvWriter csv = new CsvWriter(out, Charset.forName("UTF-8"));
            csv.start();

            // Header
            csv.write("id");
            csv.write(activity.getResources().getString(R.string.hd_date));
            csv.write(activity.getResources().getString(R.string.hd_time));
            csv.write(activity.getResources().getString(R.string.hd_duration_legacy));
            csv.write(activity.getResources().getString(R.string.hd_duration));
            csv.write(activity.getResources().getString(R.string.hd_headachetype));
            csv.write(activity.getResources().getString(R.string.hd_sourceofpain));
            csv.write(activity.getResources().getString(R.string.hd_severityofpain));
            csv.write("");
            csv.write(activity.getResources().getString(R.string.hd_rootcause));
            csv.write(activity.getResources().getString(R.string.hd_medicationamount));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type1));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type2));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type3));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type4));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type5));
            csv.write(activity.getResources().getString(R.string.hd_tablets_type_other));
            csv.write(activity.getResources().getString(R.string.hd_tabletaffect));
            csv.write("");
            csv.write(activity.getResources().getString(R.string.hd_dailylimit));
            csv.write(activity.getResources().getString(R.string.hd_lossofwork));
            csv.write(activity.getResources().getString(R.string.causes_nausea));
            csv.write(activity.getResources().getString(R.string.hd_notes));
            csv.endRecord();
            csv.flush();

            // Entries
            activity.openDatabase();
            // Reads all rows of tbl_entry ordered by ID. On an empty table moveToFirst leaves
            // isAfterLast true, so only the header is written.
            Cursor cursor = activity.database.queryOrdered("tbl_entry", null, "ID", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HeadacheEntry hd = activity.database.readEntry(cursor);
                csv.write("" + hd.getId());
                // Builds a full timestamp from the stored parts, with the year offset by 1900 for
                // this Date constructor; the same instant feeds both the date column and the time
                // column.
                Date d = new Date(hd.getYear() - 1900, hd.getMonth(), hd.getDay(), hd.getHour(), hd.getMinute());
                csv.write(dateFormat.format(Long.valueOf(d.getTime())));
                csv.write(timeFormat.format(Long.valueOf(d.getTime())));

                // In the legacy column a migrated range such as "4-8" becomes "4-8" followed by
                // the hours string, while "N/A" leaves the cell empty; the numeric hours always go
                // in the next column.
                if (!hd.getDuration().equals("N/A"))
                    csv.write(hd.getDuration() + " " + activity.getString(R.string.hours));
                else
                    csv.write("");

                csv.write("" + hd.getDurationVariable());
                csv.write(hd.getHeadacheType());
                csv.write(hd.getSourceOfPain());
                csv.write(TextTools.firstPart(hd.getSeverityOfPain()));
                csv.write(TextTools.secondPart(hd.getSeverityOfPain()));
                csv.write(hd.getRootCause());
                csv.write(hd.getMedicationAmount());
                activity.writeYesNo(csv, hd.isTabletType1());
                activity.writeYesNo(csv, hd.isTabletType2());
                activity.writeYesNo(csv, hd.isTabletType3());
                activity.writeYesNo(csv, hd.isTabletType4());
                activity.writeYesNo(csv, hd.isTabletType5());
                csv.write(hd.getTabletTypeOther());
                csv.write(TextTools.firstPart(hd.getTabletAffectType()));
                csv.write(TextTools.secondPart(hd.getTabletAffectType()));
                activity.writeYesNo(csv, hd.isDailyLimit());
                activity.writeYesNo(csv, hd.isLossOfWork());
                activity.writeYesNo(csv, hd.isNausea());
                csv.write(hd.getNotes());
                csv.endRecord();
                cursor.moveToNext();
            }
            cursor.close();
            activity.closeDatabase();

            csv.close();
            out.flush();
            out.close();
        }
        catch (IOException e) {
            Toast.makeText(activity.getBaseContext(), "Failed to save CSV to internal storage. Please contact developer. " + e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("trying to write CSV file.", e.getMessage(), e);
        }
    }

    /**
     * Copies the whole file in one channel transfer from position 0, and opening the destination
     * as a new FileOutputStream truncates it first. The source is opened before the try, so a
     * missing source throws FileNotFoundException with nothing to close.
     */
    private static void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = null;

        try {
            destination = new FileOutputStream(destFile).getChannel();
            source.transferTo(0, source.size(), destination);
        }
        finally {
            if (source != null) {
                source.close();
            }

            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Sends the CSV file on the SD card by email
     */
    static void emailCsvFromSdCard(ExportActivity activity) {
        File sdCard = Environment.getExternalStorageDirectory();
        File csvFile = new File(sdCard, "/Android/data/com.priratia.diary.lite/files/" + File.separator + "diary.csv");

        // Only an existing, non-empty file is shared; a zero-length file gets the not-found toast
        // instead.
        if (csvFile.exists() && csvFile.length() > 0) {
            // A plain file URI on external storage, sent along with the read-permission flag.
            Uri uri = Uri.fromFile(csvFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.email_title));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.email_content));
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.email_send)));
        }
        else {
            Toast.makeText(activity.getBaseContext(), "YIKS! CSV File not found!  Please contact developer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the internal CSV file by email through the content provider
     */
    static void emailCsvInternal(ExportActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.email_title));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.email_content));
        intent.setType("text/csv");

        File csvFile = new File(activity.getFilesDir(), "diary.csv");
        if (csvFile.exists() && csvFile.length() > 0) {
            // The attachment is named by this content URI under the app's authority, while the
            // check above looks at the private file in getFilesDir.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.priratia.diary.lite/diary.csv"));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.email_send)));
        }
        else {
            Toast.makeText(activity.getBaseContext(), "CSV File not found!  Please contract developer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the database from the backup on the SD card
     */
    static void restoreDatabase(ExportActivity activity) {
        // The live database file and the backup folder on external storage; the backup is looked
        // up under the same file name as the live database, matching the path backupDatabase
        // writes.
        File dbFile = new File("" + activity.getDatabasePath("headacheDiaryDB"));
        File path = new File(Environment.getExternalStorageDirectory(), "headacheDiary");

        // A missing folder shows the import-failed text followed by a path that ends in diary.csv.
        if (!path.exists()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string.import_csv_failed) + "\n"
                    + Environment.getExternalStorageDirectory() + File.separator + "headacheDiary" + File.separator + "diary.csv");
            builder.setNeutralButton("Ok", null);
            builder.show();
        }
        else {
            File importFile = new File(path, dbFile.getName());
            if (!importFile.exists()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Restore ERROR");
                builder.setMessage("database file to restore was not found path=\n" + importFile.getAbsolutePath());
                builder.setNeutralButton("Ok", null);
                builder.show();
            }
            else {
                // The live file is deleted and recreated empty before the copy; if the copy
                // throws, the error is shown and logged and execution still goes on to migrate
                // below.
                try {
                    if (dbFile.exists())
                        dbFile.delete();
                    dbFile.createNewFile();
                    copyFile(importFile, dbFile);
                    Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.import_restore_success), Toast.LENGTH_LONG).show();
                }
                catch (IOException e) {
                    Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("copy DB file", e.getMessage(), e);
                }

                // This sits in its own try after the copy, so migrate is called whether or not the
                // copy succeeded, and SQL errors are only shown and logged.
                try {
                    activity.database.migrate();
                }
                catch (SQLException e) {
                    Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("Database", "upgrading the database " + e.getMessage());
                }
            }
        }
    }

    static boolean isExternalStorageMounted() {
        // True only when the state string equals MEDIA_MOUNTED, so a read-only mount reports a
        // different state and returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void setupButtons() {
        // This runs again after a configuration change, because setContentView replaces every
        // button and its listener.
        setupNavigation();

        Button buttonExport = (Button) findViewById(R.id.export_button);
        buttonExport.setText(R.string.export_button);
        buttonExport.setOnClickListener(new ExportBackupListener(this));

        buttonExport = (Button) findViewById(R.id.export_button_csv);
        buttonExport.setOnClickListener(new ExportCsvListener(this));

        buttonExport = (Button) findViewById(R.id.export_email_csv);
        buttonExport.setOnClickListener(new ExportEmailCsvListener(this));

        Button buttonImport = (Button) findViewById(R.id.import_button);
        buttonImport.setText(R.string.import_button);
        buttonImport.setOnClickListener(new ExportRestoreListener(this));

        // The auto-backup box is reset to unchecked before its listener is attached, so the reset
        // itself does not trigger the listener.
        final CheckBox cb = (CheckBox) findViewById(R.id.auto_backup);
        cb.setChecked(false);
        cb.setOnCheckedChangeListener(new ExportLiteCheckListener(this));
    }

    /**
     * Backs up the database to the SDcard
     */
    final Boolean backupDatabase() {
        // Returns false only when creating or copying the export file throws; the folder is
        // created first if missing.
        Boolean success = true;
        File dbFile = new File("" + getDatabasePath("headacheDiaryDB")); // Database stored on Phone
        File path = new File(Environment.getExternalStorageDirectory(), "headacheDiary");

        if (!path.exists()) {
            path.mkdirs();
        }

        // The backup keeps the live database's file name inside headacheDiary, the same path
        // restoreDatabase reads.
        File exportFile = new File(path, dbFile.getName());

        try {
            exportFile.createNewFile();
            copyFile(dbFile, exportFile);
        }
        catch (IOException e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("copy DB file", e.getMessage(), e);
            success = false;
        }
        return success;
    }

    /**
     * Copies the internal CSV file to the SD card
     */
    final boolean exportCsvToSdCard() {
        File sdCard = Environment.getExternalStorageDirectory();
        boolean success = true;

        // Writing happens only when the external storage root reports canWrite; otherwise a toast
        // is shown and false is returned.
        if (sdCard.canWrite()) {
            File internalFile = new File(getFilesDir(), "diary.csv");
            // The target is headacheDiary/diary.csv on external storage, a different folder from
            // the app-specific one that writeCsv uses in its external mode.
            File sdExportFile = new File(sdCard, "headacheDiary" + File.separator + "diary.csv");
            sdExportFile.getParentFile().mkdirs();

            // The old export is removed before the copy even when no new CSV is available, so a
            // failure below leaves no file at the target.
            if (sdExportFile.exists())
                sdExportFile.delete();

            if (internalFile.exists()) {
                try {
                    FileChannel src = new FileInputStream(internalFile).getChannel();
                    FileChannel dst = null;
                    try {
                        dst = new FileOutputStream(sdExportFile).getChannel();
                        // The same single-transfer copy as copyFile, pulled from the destination
                        // side; both channels are closed in the finally block.
                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        src.close();
                        if (dst != null)
                            dst.close();
                    }
                } catch (FileNotFoundException e) {
                    Log.e("Copy-WriteCSV", e.getMessage(), e);
                    success = false;
                } catch (IOException e) {
                    Log.e("Copy-WriteCSV", e.getMessage(), e);
                    success = false;
                }
            }
            else {
                // A missing private CSV means writeCsv has not produced one in internal mode, so
                // false is returned.
                Toast.makeText(this, "Sorry, seems the CSV file generation failed!", Toast.LENGTH_LONG).show();
                success = false;
            }
        }
        else {
            Toast.makeText(this, "Sorry, unable to write to the SDCard!", Toast.LENGTH_LONG).show();
            success = false;
        }

        return success;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflates the export layout and rewires every button, including the auto-backup reset.
        setContentView(R.layout.export);
        setupButtons();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export);
        setupButtons();

        LocalFileContentProvider lf = new LocalFileContentProvider();
    }
}

/*
 * Exports the diary as CSV to external storage and shows a dialog with the file's path. When no
 * storage is mounted, it only shows a toast.
 */
package com.priratia.diary.lite;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ExportCsvListener implements View.OnClickListener {

    final ExportActivity activity;

    ExportCsvListener(ExportActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        // Both writeCsv and exportCsvToSdCard run only inside this branch. With no mounted
        // storage, no file is written at all.
        if (ExportActivity.isExternalStorageMounted()) {
            // Written to the app's own diary.csv, which exportCsvToSdCard then copies.
            ExportActivity.writeCsv(activity, true);
            activity.exportCsvToSdCard();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The path in the message is assembled here from the storage root, headacheDiary and
            // diary.csv, not read back from the copy step.
            builder.setMessage(activity.getResources().getString(R.string.export_csv_saved) + "\n" + Environment.getExternalStorageDirectory() + File.separator + "headacheDiary" + File.separator + "diary.csv");
            builder.setNeutralButton("Ok", null);
            builder.show();
        }
        else {
            // Reached only when external storage is not mounted. The toast is the user's only
            // feedback.
            Toast.makeText(activity.getBaseContext(), "Sorry, no SD card found, unable to backup the database.", Toast.LENGTH_LONG).show();
        }
    }

}

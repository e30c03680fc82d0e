/*
 * Backs up the diary database when external storage is mounted, then shows a dialog naming the
 * backup folder. Otherwise it shows a toast.
 */
package com.priratia.diary.lite;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ExportBackupListener implements View.OnClickListener {

    final ExportActivity activity;

    ExportBackupListener(ExportActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {

        // Checked first, so backupDatabase never runs without mounted external storage.
        if (ExportActivity.isExternalStorageMounted()) {
            activity.backupDatabase();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The folder text is built here from the external storage root plus headacheDiary. It
            // is only text, not a value returned by backupDatabase.
            builder.setMessage(activity.getResources().getString(R.string.export_backed_saved) + "\n" + Environment.getExternalStorageDirectory() + File.separator + "headacheDiary");
            // A null listener makes Ok just dismiss the dialog.
            builder.setNeutralButton("Ok", null);
            builder.show();
        }
        else {
            Toast.makeText(activity.getBaseContext(), "External Storage not available", Toast.LENGTH_LONG).show();
        }
    }

}

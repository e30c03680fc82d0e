/*
 * Restores the diary database from external storage when it is mounted. Otherwise it shows a
 * restore-failed message.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.Toast;

final class ExportRestoreListener implements View.OnClickListener {

    private final ExportActivity activity;

    ExportRestoreListener(final ExportActivity exportActivity) {
        super();
        activity = exportActivity;
    }

    @Override
    public final void onClick(View view) {
        // Without mounted storage, restoreDatabase is never called, so the current database stays
        // as it is.
        if (ExportActivity.isExternalStorageMounted()) {
            activity.restoreDatabase(activity);
        }
        else {
            Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.import_restore_failed), Toast.LENGTH_LONG).show();
        }
    }
    
}

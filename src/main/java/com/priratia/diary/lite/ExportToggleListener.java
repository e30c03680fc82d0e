package com.priratia.diary.lite;

import android.view.View;

/**
 * Sets the export flag and enables or disables the export actions, depending on whether external
 * storage is available.
 */
final class ExportToggleListener implements View.OnClickListener {

    final ExportActivity activity;

    ExportToggleListener(ExportActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View view) {
        if (ExportActivity.isExternalStorageMounted()) {
            ExportActivity.writeCsv(activity, false);
            ExportActivity.emailCsvFromSdCard(activity);
        }
        else {
            ExportActivity.writeCsv(activity, true);
            ExportActivity.emailCsvInternal(activity);
        }
    }

}

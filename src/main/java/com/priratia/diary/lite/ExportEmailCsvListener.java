package com.priratia.diary.lite;

import android.view.View;

/**
 * Writes the CSV and emails it: through external storage when it is mounted, else from the app's
 * own files.
 */
final class ExportEmailCsvListener implements View.OnClickListener {

    final ExportActivity activity;

    ExportEmailCsvListener(ExportActivity _activity) {
        activity = _activity;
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

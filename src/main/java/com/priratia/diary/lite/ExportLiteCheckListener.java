/*
 * Keeps an export option switched off in the lite build. Any change to the checkbox is undone and
 * a lite-version message is shown.
 */
package com.priratia.diary.lite;

import android.widget.CompoundButton;
import android.widget.Toast;

final class ExportLiteCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ExportActivity activity;

    ExportLiteCheckListener(ExportActivity exportActivity) {
        super();
        activity = exportActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking from inside the callback fires this listener once more with isChecked false.
        // That nested setChecked(false) changes nothing, so the chain stops there.
        buttonView.setChecked(false);
        Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.lite_version_message3), Toast.LENGTH_LONG).show();
    }
    
}

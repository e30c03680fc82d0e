/*
 * Confirms the dialog. It passes the container's current time to dateSelected when a callback is
 * set, then dismisses the dialog either way.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final DateSliderDialog dialog;

    OkClickListener(DateSliderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (null != this.dialog.callback) {
            this.dialog.callback.dateSelected(dialog.getCurrentTime());
        }
        this.dialog.dismiss();
    }
}

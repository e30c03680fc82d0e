/*
 * Closes the date dialog on cancel. It first tells the callback through dateCancelled when one is
 * set, and hands back no time.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DateSliderDialog dialog;

    CancelClickListener(DateSliderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (null != this.dialog.callback) {
            this.dialog.callback.dateCancelled();
        }

        this.dialog.dismiss();
    }
}

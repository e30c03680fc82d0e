/*
 * Passes slider changes on to the dialog, redrawing its title whenever the container reports a new
 * time.
 */
package com.priratia.diary.lite.utils.DateSlider;

final class DialogUpdateListener implements UpdateListener {
    final DateSliderDialog dialog;

    DialogUpdateListener(DateSliderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void changed() {
        this.dialog.updateTitle();
    }
}

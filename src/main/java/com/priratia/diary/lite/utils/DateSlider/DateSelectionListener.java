package com.priratia.diary.lite.utils.DateSlider;

import java.util.Calendar;

/**
 * The user has selected the date oder cancelled the dialog.
 *
 */
public interface DateSelectionListener {
    /**
     * Receives the time the user selected upon confirmation.
     */
    void dateSelected(Calendar time);

    /**
     *  Indicates the user cancelled the dialog.
     */
    void dateCancelled();
}

/*
 * A date dialog built on the month slider layout, whose title names only the selected month.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.content.Context;

import com.priratia.diary.lite.R;

import java.util.Calendar;

/**
 * A DateSliderDialog using the month layout, whose title shows the selected month.
 */
public final class MonthDateSliderDialog extends DateSliderDialog
{
    public MonthDateSliderDialog(Context context, DateSelectionListener callback, Calendar selection) {
        super(context, R.layout.monthdateslider, callback, selection);
    }

    /**
     * Replaces the parent title so each change shows the full month name (%tB) after the prefix;
     * it is skipped while no title view exists.
     */
    protected final void updateTitle() {
        if (null != titleView)
        {
            final Calendar c = getCurrentTime();
            final Context context =getContext();

            titleView.setText(context.getString(R.string.dateSliderTitle) + String.format(": %tB", c, c));
        }
    }
}

/*
 * Dialog that picks a year: it hands its layout, callback and starting date to DateSliderDialog
 * and overrides the title refresh so the title shows the year of the current time.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.content.Context;

import com.priratia.diary.lite.R;

import java.util.Calendar;

/**
 * This class creates a year Date slider
 */
public final class YearDateSlider extends DateSliderDialog {

	/** Constructor and initialization */
	public YearDateSlider(Context context, DateSelectionListener callback, Calendar selectedDate) {
		super(context, R.layout.yeardateslider, callback, selectedDate);
	}

	@Override
	protected void updateTitle() {
		// Skip the update when no title view is set.
		if (titleView != null) {
			Calendar currTime = getCurrentTime();
			// %tY prints the four-digit year of the Calendar, so the title reads as the label, a
			// colon, then the year. The second argument is never read.
			titleView.setText(getContext().getString(R.string.dateSliderTitle)
					+ String.format(": %tY", currTime, currTime));
		}
	}

}

package com.priratia.diary.lite.utils.DateSlider.range;

import android.content.Context;

import com.priratia.diary.lite.utils.DateSlider.LabeledTimeRange;

import java.util.Calendar;

/**
 * Base class for a labeled date range shown by a date slider.
 */
public abstract class DateRange {

	/**
	 * The width of the rectangle which circumscribes the text of the label of
	 * the date range
	 */
	private final int widthDp;

	/**
	 * The height of the rectangle which circumscribes the text of the label of
	 * the date range
	 */
	private final int heightDp;

	/** The step to use for progressive display */
	protected int step = 1;

	/**
	 * Default constructor and initialization. Sets the width of the range and
	 * the height.
	 * 
	 * @param widthDp
	 *            The custom width for this date range
	 */
	public DateRange(int widthDp) {
		this.widthDp = widthDp;
		this.heightDp = 60;
	}

	/** Get date range width in pixels */
	public int getWidthPx(Context context) {
		return (int) (context.getResources().getDisplayMetrics().density * widthDp);
	}

	/** Get date range height in pixels */
	public int getHeightPx(Context context) {
		return (int) (context.getResources().getDisplayMetrics().density * heightDp);
	}

	/**
	 * Gets the date range of this type that lies offset ranges from time
	 * 
	 * @param time
	 *            The time from which the count should start
	 * @param offset
	 *            The count of which date range you want after time, if offset
	 *            is negative, get previous date ranges
	 * 
	 * @return A time range consisting of start time, end time and label
	 */
	public abstract LabeledTimeRange getRange(long time, int offset);

	/** Creates the date range based on a calendar instance */
	protected abstract LabeledTimeRange createRange(Calendar instance);

	/** Set step */
	public void setStep(int step) {
		this.step = step;
	}

	/**
	 * Get date range at a specified time (identifies to which date range the
	 * specified time belongs to).
	 * 
	 * @param at
	 *            The specified time
	 * 
	 * @return The date range within which this specified time lies
	 */	
	public LabeledTimeRange getRangeAt(long at) {

		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(at);

		return createRange(instance);
	}

}

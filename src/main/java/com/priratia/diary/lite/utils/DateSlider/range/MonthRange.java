package com.priratia.diary.lite.utils.DateSlider.range;

import com.priratia.diary.lite.utils.DateSlider.LabeledTimeRange;

import java.util.Calendar;

/**
 * Month concrete implementation for Date range.
 * 
 */
public final class MonthRange extends DateRange {

	private final String pattern;

	/** Default width for the months label */
	public MonthRange(String pattern) {
		super(180);
		this.pattern = pattern;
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
	public LabeledTimeRange getRange(long time, int offset) {

		// Offsets by whole months from time. A negative offset moves backwards.
		return createRange(CalendarUtils.offsetMonths(time, offset));
	}

	/** Creates the date range based on a calendar instance */
	@Override
	protected LabeledTimeRange createRange(Calendar instance) {

		String label = pattern;
		int year = instance.get(Calendar.YEAR);
		int month = instance.get(Calendar.MONTH);

		instance.set(year, month, 1, 0, 0, 0);
		instance.set(Calendar.MILLISECOND, 0);
		long start = instance.getTimeInMillis();
		instance.set(year, month, instance.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
		instance.set(Calendar.MILLISECOND, 999);
		long end = instance.getTimeInMillis();

		// The calendar now holds the month's last moment, which has the same year and month as the
		// start.
		String formattedLabel = String.format(label, instance, instance);

		return new LabeledTimeRange(formattedLabel, start, end);
	}

}

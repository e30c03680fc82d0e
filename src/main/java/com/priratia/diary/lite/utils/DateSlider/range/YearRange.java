package com.priratia.diary.lite.utils.DateSlider.range;

import com.priratia.diary.lite.utils.DateSlider.LabeledTimeRange;

import java.util.Calendar;

/**
 * Range covering one whole calendar year, 200 dp wide, labelled with the given pattern.
 */
public final class YearRange extends DateRange {

	private final String pattern;

	public YearRange(String pattern) {
		// Call parent constructor with default label width in dp
		super(200);
		this.pattern = pattern;
	}

	public LabeledTimeRange getRange(long time, int offset) {
		return createRange(CalendarUtils.offsetYears(time, offset));
	}

	/**
	 * Mutates the given calendar.
	 */
	@Override
	protected LabeledTimeRange createRange(Calendar instance) {

		String label = pattern;

		// Get current year
		int year = instance.get(Calendar.YEAR);

		// Get time range of entire year
		// Set date to beginning of the year
		instance.set(year, Calendar.JANUARY, 1, 0, 0, 0);
		instance.set(Calendar.MILLISECOND, 0);
		long start = instance.getTimeInMillis();
		// Set date to end of the year
		instance.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
		instance.set(Calendar.MILLISECOND, 999);
		long end = instance.getTimeInMillis();

		// Format the label
		String formattedLabel = String.format(label, instance, instance);

		return new LabeledTimeRange(formattedLabel, start, end);
	}

}

package com.priratia.diary.lite.utils.DateSlider.range;

import java.util.Calendar;

/**
 * Utility functions for Date Ranges creation
 * 
 */
final class CalendarUtils {

	/**
	 * Interval of years from currently displayed date range
	 * 
	 * @param current
	 *            Start reference in time
	 * @param interval
	 *            Length of the interval
	 */
	public static Calendar offsetYears(long current, int interval) {
		return offsetField(current, interval, Calendar.YEAR);
	}

	/**
	 * Interval of months from currently displayed date range
	 * 
	 * @param current
	 *            Start reference in time
	 * @param interval
	 *            Length of the interval
	 */
	public static Calendar offsetMonths(long current, int interval) {
		return offsetField(current, interval, Calendar.MONTH);
	}

	/**
	 * Interval of specified structural calendar fields from currently displayed
	 * date range
	 * 
	 * @param current
	 *            Start reference in time
	 * @param interval
	 *            Length of the interval
	 * @param field
	 *            Calendar field (e.g. {@link Calendar#MONTH})
	 */
	private static Calendar offsetField(long current, int interval, int field) {

		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(current);
		instance.add(field, interval);

		return instance;
	}
}

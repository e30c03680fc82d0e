package com.priratia.diary.lite.preferences;

import android.content.ContentValues;
import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import com.priratia.diary.lite.db.DiaryDatabase;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Inserts 50 generated diary rows into tbl_entry. The preference is disabled outside test mode.
 */
final class TestDataClickListener implements
		Preference.OnPreferenceClickListener {
	TestDataClickListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	final PreferencesActivity activity;

	/**
	 * Generate data for testing purposes
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		try {
			generateTestData();
		} catch (final SQLException e) {
			// Errors are logged and shown as a long toast; the click still counts as handled.
			Log.e("Generate Test Data", e.getMessage(), e);
			Toast.makeText(this.activity.getBaseContext(),
					"Failed to generate test data!", Toast.LENGTH_LONG).show();
		}
		return true;
	}

	private void generateTestData() throws SQLException {
		Toast.makeText(this.activity.getBaseContext(),
				"Generating test data.....", Toast.LENGTH_LONG).show();
		final DiaryDatabase db = new DiaryDatabase(this.activity
				.getBaseContext());
		db.open();
		db.createTables();

		// The fixed seed gives the same sequence of random values on every run.
		final Random randomGenerator = new Random(19587427);
		final int data_entry_count = 50;
		final SimpleDateFormat full_date_format = new SimpleDateFormat(
				"yyyy-MM-dd", Locale.US);

		for (int i = 0; i < data_entry_count; ++i) {
			final ContentValues newRow = new ContentValues();
			final Calendar startdate = Calendar.getInstance();
			startdate.set(Calendar.YEAR, 2011);
			startdate.set(Calendar.MONTH, Calendar.FEBRUARY);
			startdate.set(Calendar.DAY_OF_MONTH, 18);
			startdate.set(Calendar.HOUR_OF_DAY, 6);
			startdate.set(Calendar.MINUTE, 0);
			startdate.set(Calendar.SECOND, 0);
			final long datepicker_time_millis_start = startdate
					.getTimeInMillis();

			// the same calendar is reused for the stop date
			final Calendar stopdate = startdate;
			stopdate.set(Calendar.YEAR, 2009);
			stopdate.set(Calendar.MONTH, Calendar.FEBRUARY);
			stopdate.set(Calendar.DAY_OF_MONTH, 1);
			stopdate.set(Calendar.HOUR_OF_DAY, 20);
			stopdate.set(Calendar.MINUTE, 0);
			stopdate.set(Calendar.SECOND, 0);
			final long datepicker_time_millis_stop = stopdate
					.getTimeInMillis();

			// Stop lies before start, so the difference is negative and date falls between the
			// two. nextDouble is in [0,1), so start can be hit but stop never.
			final long date = datepicker_time_millis_start
					+ (long) (randomGenerator
							.nextDouble() * (datepicker_time_millis_stop - datepicker_time_millis_start));

			final Calendar alteredstartdate = Calendar.getInstance();
			alteredstartdate.setTimeInMillis(date);

			final int year = alteredstartdate.get(Calendar.YEAR);
			newRow.put("year", year);

			// Stored zero-based as Calendar gives it, while full_date formats the month with MM
			// starting at 01.
			final int month = alteredstartdate.get(Calendar.MONTH);
			newRow.put("month", month);

			final int day = alteredstartdate.get(Calendar.DAY_OF_MONTH);
			newRow.put("day", day);

			final String full_date = full_date_format
					.format(alteredstartdate.getTime());
			newRow.put("full_date", full_date);

			final int hour = alteredstartdate.get(Calendar.HOUR_OF_DAY);
			newRow.put("hour", hour);

			final int minute = alteredstartdate.get(Calendar.MINUTE);
			newRow.put("minute", minute);

			// nextInt(3) yields 0..2, which maps onto the three duration bands. The later bounds
			// of 5 yield 0..4.
			int random = randomGenerator.nextInt(3);
			if (random == 0)
				newRow.put("duration", "0-4");
			else if (random == 1)
				newRow.put("duration", "4-8");
			else
				newRow.put("duration", "8-24");

			random = randomGenerator.nextInt(3);
			newRow.put("headache_type", random);

			random = randomGenerator.nextInt(5);
			newRow.put("source_of_pain", random);

			random = randomGenerator.nextInt(5);
			newRow.put("severity_of_pain", random);

			random = randomGenerator.nextInt(5);
			newRow.put("root_cause", random);

			random = randomGenerator.nextInt(5);
			newRow.put("medication_amount", random);

			newRow.put("tablet_type_1", randomGenerator.nextBoolean());
			newRow.put("tablet_type_2", randomGenerator.nextBoolean());
			newRow.put("tablet_type_3", randomGenerator.nextBoolean());
			newRow.put("tablet_type_4", randomGenerator.nextBoolean());
			newRow.put("tablet_type_5", randomGenerator.nextBoolean());

			random = randomGenerator.nextInt(3);
			newRow.put("tablet_affect", random);

			newRow.put("daily_limit", randomGenerator.nextBoolean());
			newRow.put("loss_of_work", randomGenerator.nextBoolean());

			// Five random tokens in different radixes. A radix above 36, as with 46, makes
			// Long.toString use radix 10.
			final String notes = (Long.toString(
					Math.abs(randomGenerator.nextLong()), 36) + " "
					+ Long.toString(Math.abs(randomGenerator.nextLong()),
							28) + " "
					+ Long.toString(Math.abs(randomGenerator.nextLong()),
							16) + " "
					+ Long.toString(Math.abs(randomGenerator.nextLong()),
							46) + " " + Long.toString(
					Math.abs(randomGenerator.nextLong()), 26));

			newRow.put("notes", notes);

			db.insert("tbl_entry", newRow);
		}

		// Closed only after all 50 inserts have been made.
		db.close();
		Toast.makeText(this.activity.getBaseContext(),
				"Success: Test data generated", Toast.LENGTH_LONG).show();
	}
}

/*
 * Handles the year slider's result for ChartDayOfWeek. A selection turns the year filter on with
 * the chosen Calendar and shows the year. A cancel turns the filter off and shows the "all" text,
 * and both paths redraw the chart.
 */
package com.priratia.diary.lite.charts;

import android.widget.TextView;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.utils.DateSlider.DateSelectionListener;

import java.util.Calendar;

final class YearFilterCallback implements DateSelectionListener
{
	final ChartDayOfWeek owner;

	YearFilterCallback(ChartDayOfWeek parent)
	{
		owner = parent;
	}

	@Override
	public final void dateCancelled()
	{
		// yearCalendar keeps its old value; refreshChart ignores it while the flag is false.
		owner.filterByYear = false;
		((TextView)owner.findViewById(R.id.textYearFilter)).
			setText(owner.getResources().getString(R.string.all));
		owner.refreshChart();
	}

	@Override
	public final void dateSelected(Calendar cal)
	{
		owner.filterByYear = true;
		owner.yearCalendar = cal;

		((TextView)owner.findViewById(R.id.textYearFilter)).
			setText(String.format("%tY", cal));
		owner.refreshChart();
	}
}

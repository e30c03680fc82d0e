/*
 * Handles the month slider's result for ChartDayOfWeek. A selection turns the month filter on with
 * the chosen Calendar and shows the month name. A cancel turns the filter off and shows the "all"
 * text, and both paths redraw the chart.
 */
package com.priratia.diary.lite.charts;

import android.widget.TextView;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.utils.DateSlider.DateSelectionListener;

import java.util.Calendar;

final class MonthFilterCallback implements DateSelectionListener
{
	final ChartDayOfWeek owner;

	MonthFilterCallback(ChartDayOfWeek parent)
	{
		owner = parent;
	}

	@Override
	public final void dateCancelled()
	{
		// monthCalendar keeps its old value; refreshChart ignores it while the flag is false.
		owner.filterByMonth = false;
		((TextView)owner.findViewById(R.id.textMonthFilter)).
			setText(owner.getResources().getString(R.string.all));
		owner.refreshChart();
	}

	@Override
	public final void dateSelected(Calendar cal)
	{
		owner.filterByMonth = true;
		owner.monthCalendar = cal;

		((TextView)owner.findViewById(R.id.textMonthFilter)).
			setText(String.format("%tB", cal));
		owner.refreshChart();
	}
}

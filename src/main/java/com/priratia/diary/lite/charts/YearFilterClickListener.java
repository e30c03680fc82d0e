/*
 * Opens the year slider by asking ChartDayOfWeek for dialog 2, which onCreateDialog maps to
 * YearDateSlider.
 */
package com.priratia.diary.lite.charts;

import android.view.View;

final class YearFilterClickListener
	implements
		View.OnClickListener
{
	final ChartDayOfWeek owner;

	YearFilterClickListener(ChartDayOfWeek parent)
	{
		owner = parent;
	}

	@Override
	public final void onClick(View v)
	{
		owner.showDialog(2);
	}
}

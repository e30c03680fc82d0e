/*
 * Opens the month slider by asking ChartDayOfWeek for dialog 4, which onCreateDialog maps to
 * MonthDateSliderDialog.
 */
package com.priratia.diary.lite.charts;

import android.view.View;

final class MonthFilterClickListener
	implements
		View.OnClickListener
{
	final ChartDayOfWeek owner;

	MonthFilterClickListener(ChartDayOfWeek parent)
	{
		owner = parent;
	}

	@Override
	public final void onClick(View v)
	{
		owner.showDialog(4);
	}
}

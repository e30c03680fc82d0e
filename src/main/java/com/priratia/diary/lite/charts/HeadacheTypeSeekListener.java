package com.priratia.diary.lite.charts;

import android.widget.SeekBar;

final class HeadacheTypeSeekListener
	implements SeekBar.OnSeekBarChangeListener
{
	final ChartHeadacheType owner;

	HeadacheTypeSeekListener(ChartHeadacheType obj)
	{
		owner = obj;
	}

	@Override
	public final void onProgressChanged(SeekBar s, int i, boolean fromUser)
	{
		// Floors the limit at 1 so at least one entry is requested. A value of 0 would request no
		// rows.
		if (i <= 0)
			i = 1;

		owner.rowLimit = "" + i;

		// Redraws on every change, including each step of a drag.
		owner.refreshChart();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar s)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar s)
	{
	}
}

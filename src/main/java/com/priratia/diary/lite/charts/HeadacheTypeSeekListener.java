/*
 * Feeds seek bar moves back into ChartHeadacheType as a new row limit and redraws the chart on
 * every progress change, including changes made in code.
 */
package com.priratia.diary.lite.charts;

import android.widget.SeekBar;

final class HeadacheTypeSeekListener
	implements SeekBar.OnSeekBarChangeListener
{
	final ChartHeadacheType owner;

	HeadacheTypeSeekListener(ChartHeadacheType _owner)
	{
		owner = _owner;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress 0 is raised to 1, so the limit is always at least one row.
		if (progress <= 0)
			progress = 1;

		owner.rowLimit = "" + progress;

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

/*
 * Counts entries of one headache type and holds the label shown for it. ChartHeadacheType creates
 * one tally per type the first time that type appears and increments it at once, so a stored tally
 * starts at 1.
 */
package com.priratia.diary.lite.charts;

final class HeadacheTally
{
	final ChartHeadacheType owner;
	private int count;
	private String label;

	private HeadacheTally(ChartHeadacheType chartHeadacheType)
	{
		owner = chartHeadacheType;
		count = 0;
	}

	HeadacheTally(ChartHeadacheType chartHeadacheType, byte b)
	{
		this(chartHeadacheType);
	}

	public final void increment()
	{
		count++;
	}

	public final void setLabel(String s)
	{
		label = s;
	}

	public final String getLabel()
	{
		return label;
	}

	public final int getCount()
	{
		return count;
	}
}

/*
 * Charts how many of the most recent diary entries fall into each headache type, with a seek bar
 * choosing how many entries to include. onCreate draws the chart for the default limit, then sets
 * the seek bar's maximum to the total entry count and attaches HeadacheTypeSeekListener. That
 * listener writes rowLimit and calls refreshChart again. refreshChart tallies types in
 * HeadacheTally objects, adds one point per type, builds the legend, and updates a summary line
 * with the entry count and date range.
 */
package com.priratia.diary.lite.charts;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.ao;
import com.artfulbits.aiCharts.b.ap;
import com.artfulbits.aiCharts.b.ar;
import com.artfulbits.aiCharts.b.aw;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.b.cd;
import com.artfulbits.aiCharts.d.p;
import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ChartHeadacheType extends BaseActivity
{
	/**
	 * Row limit kept as text because it goes straight into queryOrdered; HeadacheTypeSeekListener
	 * sets it and never lets it fall below "1".
	 */
	String rowLimit = "10";

	final void refreshChart()
	{
		ChartView chartView = (ChartView) findViewById(R.id.chartHeadacheType);
		chartView.b().clear();

		bh pieSeries = new bh( getResources().getString(R.string.headachelocation));
		pieSeries.a(new p());

		chartView.b().add(pieSeries);
		chartView.d().clear();

		openDatabase();
		// Newest first, so the first row holds the latest date and the last row holds the
		// earliest.
		Cursor entries = database.queryOrdered("tbl_entry", null, "full_date DESC", rowLimit);
		entries.moveToFirst();

		Map<Integer,HeadacheTally> data = new HashMap<Integer, HeadacheTally>();

		int totalCount = 0;
		Calendar calStart = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();

		while (entries.isAfterLast() == false)
		{
			HeadacheTally tally;

			totalCount++;

			// The value indexes R.array.headachetypelist, so it must lie within that array's
			// bounds.
			final int headacheType = entries.getInt( entries.getColumnIndex("headache_type") );

			if (data.containsKey(headacheType) == false)
			{
				tally = new HeadacheTally(this, (byte) 0);
				tally.increment();

				String [] headachetypes = getResources().getStringArray(R.array.headachetypelist);

				String desc = headachetypes[headacheType];

				// Keeps only the first word; the > 0 test leaves labels with no space, or with a
				// leading space, whole. For example, "Tension type" becomes "Tension".
				if (desc.indexOf(" ") > 0 )
					desc = desc.substring(0, desc.indexOf(" "));

				tally.setLabel( desc );

				data.put(headacheType, tally);

			}
			else
			{
				data.get(headacheType).increment();
			}

			// calStart ends up as the newest entry's date and calEnd as the oldest; with no rows
			// both keep the current date.
			if (entries.isFirst())
				calStart.set(
					entries.getInt (entries.getColumnIndex("year")),
					entries.getInt (entries.getColumnIndex("month")),
					entries.getInt (entries.getColumnIndex("day")));

			if (entries.isLast())
				calEnd.set(
					entries.getInt (entries.getColumnIndex("year")),
					entries.getInt (entries.getColumnIndex("month")),
					entries.getInt (entries.getColumnIndex("day")));

			entries.moveToNext();
		}

		entries.close();
		closeDatabase();

		int idx = 0;
		// HashMap order is unspecified, so point order and indexes do not follow the type numbers.
		for (Map.Entry<Integer,HeadacheTally> entry : data.entrySet())
		{
			HeadacheTally tally = entry.getValue();

			bb point = new bb(idx, tally.getCount() );

			pieSeries.y().b(point);
			point.c( tally.getLabel() );
			point.d("{YVALUE0,#}");
			point.l().setColor(Color.BLACK);

			if (point.g() == Color.YELLOW)
				point.l().setColor(Color.BLACK);

			idx++;
		}

		pieSeries.a(Boolean.valueOf(true));

		ap legend = new ap();
		String template = "{LABEL} ({YVALUE0,#})";
		aw af = new aw(template);
		cd keyhelper = new cd(af);

		legend.a(keyhelper);
		legend.e().setColor(Color.BLACK);
		legend.a(ao.Bottom);
		legend.a(ar.Horizontal);
		legend.e().setAntiAlias(true);
		chartView.c().clear();
		chartView.c().add(legend);

		SimpleDateFormat fmt = new SimpleDateFormat(getDatePattern());

		SeekBar seekBar = (SeekBar)this.findViewById(R.id.seekChartBar);

		// Moves the bar to the number of rows actually read, which is below the limit when fewer
		// entries exist.
		seekBar.setProgress(totalCount);

		// calEnd is formatted first, so the range reads from oldest to newest.
		String text = MessageFormat.format(
			getResources().getString(R.string.chart_items_displayed),
				totalCount,
				fmt.format(calEnd.getTime()),
				fmt.format(calStart.getTime()) );

		TextView entriesSummary = (TextView)this.findViewById(R.id.chart_items_displayed);
		entriesSummary.setText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_headache_type);

		setupActionBar(false, true);

		// Drawn before the seek bar gets its maximum and listener, so this first draw uses the
		// default limit of 10.
		refreshChart();

		openDatabase();

		SeekBar seekBar = (SeekBar)this.findViewById(R.id.seekChartBar);
		seekBar.setMax( database.countRows("tbl_entry") );

		closeDatabase();

		seekBar.setOnSeekBarChangeListener(new HeadacheTypeSeekListener(this));
	}
	private boolean initialized = false;
}

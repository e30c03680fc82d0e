/*
 * Draws a chart of diary entry counts for each weekday, Sunday to Saturday, with optional month
 * and year filters. onCreate wires the two filter buttons to showDialog with ids 2 and 4, and
 * onCreateDialog builds the matching date slider. The slider's callback sets filterByYear or
 * filterByMonth and the chosen Calendar, then calls refreshChart again. refreshChart rebuilds the
 * chart on every call and reads these four fields to build its where clause.
 */
package com.priratia.diary.lite.charts;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.ao;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.b.bm;
import com.artfulbits.aiCharts.b.m;
import com.artfulbits.aiCharts.b.p;
import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;
import com.priratia.diary.lite.utils.DateSlider.DateSelectionListener;
import com.priratia.diary.lite.utils.DateSlider.DateSliderDialog;
import com.priratia.diary.lite.utils.DateSlider.MonthDateSliderDialog;
import com.priratia.diary.lite.utils.DateSlider.YearDateSlider;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChartDayOfWeek extends BaseActivity
{
	/**
	 * Filter flags read by refreshChart; each Calendar below is only read while its flag is true.
	 */
	boolean filterByMonth = false;
	boolean filterByYear = false;
	Calendar monthCalendar;
	Calendar yearCalendar;

	/**
	 * Opens and closes the database itself, so callers only need to set the filter fields before
	 * calling it.
	 */
	final void refreshChart()
	{
		DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
		// getShortWeekdays is indexed by the Calendar day constants, 1 for Sunday to 7 for
		// Saturday, with index 0 empty; the loop below shifts by one to match.
		String namedays[] = dfs.getShortWeekdays();

		ChartView chartView = (ChartView) findViewById(R.id.ChartDayOfWeek);
		chartView.b().clear();

		bh lineSeries = new bh();

		lineSeries.a(new com.artfulbits.aiCharts.d.e());
		lineSeries.a(Integer.valueOf(Color.parseColor("#CE3100")));

		chartView.b().add(lineSeries);

		bm chartTitle = new bm( getResources().getString(R.string.chart_day_of_week));
		chartTitle.a(ao.Top);
		chartView.d().clear();
		chartView.d().add(chartTitle);

		openDatabase();

		String yearWhere = filterByYear ?
			"where year = " + yearCalendar.get(Calendar.YEAR) : "";

		// With no month filter the year clause is used, and that clause may be empty. For example,
		// a year filter alone gives "where year = Y", and no filters give no where clause.
		String monthWhere = filterByMonth ?
			"where month = " + monthCalendar.get(Calendar.MONTH) : yearWhere;

		// both filters
		if (filterByMonth && filterByYear)
		{
			monthWhere = "where month = " +
				monthCalendar.get(Calendar.MONTH) +
				" and year = " +
				yearCalendar.get(Calendar.YEAR);
		}

		// entry count per weekday (0 = Sunday)
		Cursor entries = database.rawQuery("select strftime('%w', full_date), count() " +
					" from tbl_entry " + monthWhere +
					" group by strftime('%w', full_date) " +
					" order by 1");

		// Positions the cursor on the first row; with no rows isAfterLast is true, so every
		// weekday below gets 0.
		entries.moveToFirst();

		// Merges the sparse grouped rows into seven slots. Rows arrive sorted by weekday, so the
		// cursor advances only when its weekday equals i, and missing weekdays get 0. For example,
		// rows (1,3) and (4,2) yield 0,3,0,0,2,0,0.
		for (int i = 0; i < 7; i++)
		{
			int entryCount = 0;

			if ((entries.isAfterLast() == false) && (entries.getInt(0) == i))
			{
				entryCount = entries.getInt(1);
				entries.moveToNext();
			} else
				entryCount = 0;

			bb point = lineSeries.y().a(i, entryCount);
			// strftime's 0 for Sunday becomes index 1 in namedays.
			point.a(namedays[i+1]);
			point.d("{YVALUE0,#}");
		}

		entries.close();

		closeDatabase();

		com.artfulbits.aiCharts.b.a_2 lineSerie = (com.artfulbits.aiCharts.b.a_2) chartView.a().get(0);
		lineSerie.b().a( m.SeriesLabels );
		com.artfulbits.aiCharts.b.f lineLabels = lineSerie.c();
		lineLabels.a(new DecimalFormat("#;(#)"));
		lineLabels.a(p.Double);
		lineLabels.a(m.SeriesLabels);

		lineSeries.a( Boolean.valueOf(true) );

		lineSeries.b().a( getResources().getString(R.string.day_of_week));
		lineSeries.c().a( getResources().getString(R.string.charts_xaxis) );
		lineSeries.a( com.artfulbits.aiCharts.c.a_2.Far );
		lineSeries.l().setColor( Color.WHITE );
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_day_of_week);

		setupActionBar(false, true);

		((Button)findViewById(R.id.chartsCheckYear)).
			setOnClickListener( new YearFilterClickListener(this));

		((Button)findViewById(R.id.chartsCheckMonth)).
			setOnClickListener( new MonthFilterClickListener(this));

		refreshChart();
	}

	/**
	 * Created with the activity and reused by every dialog, so each selection reaches this same
	 * activity instance.
	 */
	private DateSelectionListener yearListener = new YearFilterCallback(this);
	private DateSelectionListener monthListener = new MonthFilterCallback(this);

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Ids 2 and 4 are the ones the year and month click listeners pass to showDialog; any
		// other id returns null. Both sliders start at the current date.
		DateSliderDialog dialog = null;
		Calendar cal = Calendar.getInstance();

		switch (id)
		{
		case 2:
			dialog = new YearDateSlider(this, yearListener, cal);
			break;

		case 4:
			dialog = new MonthDateSliderDialog(this, monthListener, cal);
			break;

		}

		return dialog;
	}
}

package com.priratia.diary.lite;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.ao;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.b.bm;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * History chart: per month of the year after startYear (up to endYear), the number of entries,
 * or with showPain their mean severity. The arrows move both years together.
 */
public class ChartActivity extends BaseActivity {
	int startYear;
	int endYear;
	boolean showPain;

	/**
	 * Rebuilds the chart from the database; the arrows and the toggle call this after each
	 * change.
	 */
	final void buildChart() {
		String months[] = new DateFormatSymbols(Locale.getDefault()).getShortMonths();

		ChartView chartView = (ChartView) findViewById(R.id.chartHistory);
		chartView.b().clear();

		bh series = new bh();
		series.a(new com.artfulbits.aiCharts.d.e());
		series.a(Integer.valueOf(Color.parseColor("#CE3100")));
		chartView.b().add(series);

		bm chartTitle = new bm(getResources().getString(
				showPain ? R.string.charts_pain_per_month : R.string.charts_per_month));
		chartTitle.a(ao.Top);
		chartView.d().clear();
		chartView.d().add(chartTitle);

		openDatabase();

		// entry count and mean severity per month (0 = January) of the years after startYear
		Cursor entries = database.rawQuery("select month, count(), avg(severity_of_pain) " +
				" from tbl_entry where year > ? and year <= ? " +
				" group by month order by 1",
				new String[] { "" + startYear, "" + endYear });
		entries.moveToFirst();

		// Months with no entries get 0.
		for (int i = 0; i < 12; i++) {
			double value = 0;

			if (!entries.isAfterLast() && entries.getInt(0) == i) {
				value = showPain ? entries.getDouble(2) : entries.getInt(1);
				entries.moveToNext();
			}

			bb point = series.y().a(i, value);
			point.a(months[i]);
			point.d(showPain ? "{YVALUE0,#.#}" : "{YVALUE0,#}");
		}

		entries.close();
		closeDatabase();

		series.a(Boolean.valueOf(true));
		series.b().a(getResources().getString(R.string.charts_month));
		series.c().a(getResources().getString(
				showPain ? R.string.charts_mean_pain : R.string.charts_xaxis));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart);

		setupActionBar(true, true);

		// The shown year is startYear + 1: this year.
		endYear = Calendar.getInstance().get(Calendar.YEAR);
		startYear = endYear - 1;

		TextView label = (TextView) findViewById(R.id.chartYear);
		label.setText("" + (startYear + 1));

		findViewById(R.id.chartPrevious).setOnClickListener(new ChartPreviousClickListener(this, label));
		findViewById(R.id.chartNext).setOnClickListener(new ChartNextClickListener(this, label));
		((CompoundButton) findViewById(R.id.chartToggle)).setOnCheckedChangeListener(new ChartToggleListener(this));

		buildChart();
	}
}

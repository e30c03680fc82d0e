/*
 * Robolectric tests for the charts menu and two of its charts. Menu rows are touched with raw down
 * and up events, and the started intent is checked for its target class and "id" extra; the
 * day-of-week row's target depends on the RATED_APP and RATED_NEVER flags. The chart tests seed
 * entries with ChartEntries.make and compare the chart's values with the expected ones from
 * ChartEntries. The headache-type chart is checked for its seek bar, the day-of-week chart for its
 * year and month slider dialogs.
 */
package com.priratia.diary.lite.charts;

import static com.priratia.diary.lite.ChartEntries.ALL;
import static com.priratia.diary.lite.ChartEntries.Y;
import static com.priratia.diary.lite.ChartEntries.weekdays;
import static com.priratia.diary.lite.ChartEntries.ys;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.bb;
import com.priratia.diary.lite.ChartActivity;
import com.priratia.diary.lite.ChartEntries;
import com.priratia.diary.lite.ProVersionOnly;
import com.priratia.diary.lite.R;
import com.priratia.diary.lite.RateUs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ChartsMenuTest {

    /**
     * The row gets a touch-down and touch-up at (0, 0) instead of performClick; the intent it
     * starts is returned.
     */
    private static Intent touch(ChartsMenu menu, int row) {
        View v = menu.findViewById(row);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> target, int id, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0 when "id" is absent, so the -1 rows must really carry -1,
        // not just lack the extra.
        assertEquals(id, intent.getIntExtra("id", 0));
    }

    @Test
    public void menuRowsOpenTheirTargetsAndDayOfWeekFollowsTheRating() {
        // The controller is kept so the activity can be paused and resumed after preferences
        // change.
        ActivityController<ChartsMenu> controller = Robolectric.buildActivity(ChartsMenu.class).setup();
        ChartsMenu menu = controller.get();
        assertOpens(ChartActivity.class, -1, touch(menu, R.id.ButtonHeadacheHistory));
        assertOpens(ChartHeadacheType.class, -1, touch(menu, R.id.ButtonHeadacheType));
        assertOpens(ProVersionOnly.class, 1, touch(menu, R.id.ButtonHeadacheLocation));
        // Before the app is rated, day of week opens RateUs with id 3 and the free marker is
        // shown.
        assertOpens(RateUs.class, 3, touch(menu, R.id.ButtonDayOfWeek));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.free).getVisibility());

        SharedPreferences prefs = menu.getSharedPreferences("preferences", 0);
        prefs.edit().putBoolean("RATED_APP", true).commit();
        // pause().resume() runs onResume again, which is where the new RATED_APP value shows up in
        // the row's target.
        controller.pause().resume();
        assertOpens(ChartDayOfWeek.class, 3, touch(menu, R.id.ButtonDayOfWeek));
        assertEquals(View.GONE, menu.findViewById(R.id.free).getVisibility());

        // RATED_NEVER is set while RATED_APP stays true; day of week then opens ProVersionOnly and
        // pro_only_free becomes visible.
        prefs.edit().putBoolean("RATED_NEVER", true).commit();
        controller.pause().resume();
        assertOpens(ProVersionOnly.class, 3, touch(menu, R.id.ButtonDayOfWeek));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.pro_only_free).getVisibility());
    }

    private static TreeMap<String, Double> slices(ChartHeadacheType chart) {
        // A TreeMap sorts labels, so toString gives a fixed order that can be compared as a
        // string.
        TreeMap<String, Double> slices = new TreeMap<String, Double>();
        for (bb point : ((ChartView) chart.findViewById(R.id.chartHeadacheType)).b().get(0).y()) {
            slices.put(point.label, point.y);
        }
        return slices;
    }

    @Test
    public void headacheTypeCountsTypesOfTheNewestEntriesWithTheirSpan() {
        ChartEntries.make(RuntimeEnvironment.getApplication());
        ChartHeadacheType chart = Robolectric.buildActivity(ChartHeadacheType.class).setup().get();
        TextView summary = chart.findViewById(R.id.chart_items_displayed);
        // All five seeded entries are counted by type; they span 20-01 of the previous year to
        // 14-02 of year Y.
        assertEquals("{Cluster=1.0, Migraine=2.0, Tension=2.0}", slices(chart).toString());
        assertEquals("5 entries from 20-01-" + (Y - 1) + " to 14-02-" + Y, summary.getText().toString());

        ((SeekBar) chart.findViewById(R.id.seekChartBar)).setProgress(2);
        // Seek bar progress 2 leaves two entries, 12-01 and 14-02 of year Y, one Cluster and one
        // Migraine.
        assertEquals("{Cluster=1.0, Migraine=1.0}", slices(chart).toString());
        assertEquals("2 entries from 12-01-" + Y + " to 14-02-" + Y, summary.getText().toString());
    }

    /** Opens a date slider, drags it back by so many ranges and presses OK or cancel. */
    private static void slide(ChartDayOfWeek chart, int button, int back, int press) {
        chart.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.dateSliderContainer)).getChildAt(0);
        // Each drag moves the row by the width of one cell, from x = 0 to x = width, and counts as
        // one step back.
        int width = row.getChildAt(0).getLayoutParams().width;
        for (int i = 0; i < back; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, width, 0, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, width, 0, 0));
        }
        // OK applies the slid value as a filter and cancel clears that filter.
        dialog.findViewById(press).performClick();
    }

    @Test
    public void dayOfWeekCountsEntriesPerWeekdayFilteredByTheDateSliders() {
        ChartEntries.make(RuntimeEnvironment.getApplication());
        ChartDayOfWeek chart = Robolectric.buildActivity(ChartDayOfWeek.class).setup().get();
        ChartView view = chart.findViewById(R.id.ChartDayOfWeek);
        TextView year = chart.findViewById(R.id.textYearFilter);
        // With no sliders used, the chart's values equal the weekday counts with ALL for both year
        // and month.
        assertArrayEquals(weekdays(ALL, ALL), ys(view), 0);

        // One step back on the year slider picks Y - 1; the label shows that year and the chart
        // keeps only its entries.
        slide(chart, R.id.chartsCheckYear, 1, R.id.dateSliderOkButton);
        assertEquals("" + (Y - 1), year.getText().toString());
        assertArrayEquals(weekdays(-1, ALL), ys(view), 0);

        // back to January: both filters, then the month alone once the year is cancelled
        slide(chart, R.id.chartsCheckMonth, Calendar.getInstance().get(Calendar.MONTH), R.id.dateSliderOkButton);
        assertArrayEquals(weekdays(-1, 0), ys(view), 0);
        slide(chart, R.id.chartsCheckYear, 0, R.id.dateSliderCancelButton);
        assertEquals(chart.getString(R.string.all), year.getText().toString());
        assertArrayEquals(weekdays(ALL, 0), ys(view), 0);
        slide(chart, R.id.chartsCheckMonth, 0, R.id.dateSliderCancelButton);
        assertArrayEquals(weekdays(ALL, ALL), ys(view), 0);
    }
}

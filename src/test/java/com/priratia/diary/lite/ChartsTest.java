/*
 * Robolectric tests for ChartActivity, RateUs and ProVersionOnly. The chart test seeds the
 * database with ChartEntries and reads back the y values of the plotted series as twelve monthly
 * values. The RateUs test checks which flags each button writes to the preferences file and when.
 * The ProVersionOnly test checks the image chosen from the id extra and the market intent of its
 * buy button.
 */
package com.priratia.diary.lite;

import static com.priratia.diary.lite.ChartEntries.Y;
import static com.priratia.diary.lite.ChartEntries.ys;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private static double[] months(double... values) {
        // Pads the given values with zeros to twelve months, so months(2, 1) means January 2,
        // February 1 and 0 for the rest.
        return Arrays.copyOf(values, 12);
    }

    @Test
    public void historyShowsEachMonthOfTheShownYearAndTheArrowsMoveAYear() {
        ChartEntries.make(RuntimeEnvironment.getApplication());
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        TextView label = chart.findViewById(R.id.chartYear);
        ChartView view = chart.findViewById(R.id.chartHistory);

        assertEquals("" + Y, label.getText().toString());
        // The chart opens on this year with a count per month: the ChartEntries rows give two in
        // January and one in February.
        assertArrayEquals(months(2, 1), ys(view), 0);
        chart.findViewById(R.id.chartToggle).performClick();
        // The toggle switches to mean severity per month: January has (6 + 8) / 2 = 7 and February
        // has 1.
        assertArrayEquals(months(7, 1), ys(view), 0);

        chart.findViewById(R.id.chartPrevious).performClick();
        assertEquals("" + (Y - 1), label.getText().toString());
        // The toggle state carries over a year change, so last year shows severity: January 2 and
        // March 4.
        assertArrayEquals(months(2, 0, 4), ys(view), 0);
        chart.findViewById(R.id.chartToggle).performClick();
        // Toggling again returns to counts: one row each in January and March.
        assertArrayEquals(months(1, 0, 1), ys(view), 0);

        chart.findViewById(R.id.chartNext).performClick();
        assertEquals("" + Y, label.getText().toString());
        // Next returns to this year, still in count mode.
        assertArrayEquals(months(2, 1), ys(view), 0);
    }

    @Test
    public void rateUsReviewStoresRatedOnReturnLaterClosesNeverStoresBothFlags() {
        // The preferences file name and mode 0 match what RateUs writes to.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
        RateUs later = Robolectric.buildActivity(RateUs.class).setup().get();
        later.findViewById(R.id.later).performClick();
        assertTrue(later.isFinishing());
        // Later finishes the activity and writes no flag.
        assertTrue(prefs.getAll().isEmpty());

        RateUs review = Robolectric.buildActivity(RateUs.class).setup().get();
        review.findViewById(R.id.review).performClick();
        // The rating button starts the market activity for a result; RATED_APP is written only
        // once that result arrives.
        ShadowActivity.IntentForResult market = shadowOf(review).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.priratia.diary.lite", market.intent.getDataString());
        assertFalse(prefs.contains("RATED_APP"));
        // An OK result sets RATED_APP but not RATED_NEVER, shows the thanks toast and finishes.
        shadowOf(review).receiveResult(market.intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("RATED_APP", false));
        assertFalse(prefs.contains("RATED_NEVER"));
        assertEquals(review.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());

        // commit clears the file synchronously, so the never case starts with no flags.
        prefs.edit().clear().commit();
        RateUs never = Robolectric.buildActivity(RateUs.class).setup().get();
        never.findViewById(R.id.never).performClick();
        // Never sets both flags at once.
        assertTrue(prefs.getBoolean("RATED_APP", false) && prefs.getBoolean("RATED_NEVER", false));
        assertTrue(never.isFinishing());
    }

    @Test
    public void proVersionOnlyShowsTheChartOfItsIdAndBuyOpensTheMarket() {
        // Extra id 3 is expected to show chart_6, so the id and the drawable number differ.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProVersionOnly.class).putExtra("id", 3);
        ProVersionOnly pro = Robolectric.buildActivity(ProVersionOnly.class, intent).setup().get();
        ImageView image = pro.findViewById(R.id.chart);
        assertEquals(R.drawable.chart_6, shadowOf(image.getDrawable()).getCreatedFromResId());

        pro.findViewById(R.id.buy_button).performClick();
        Intent market = shadowOf(pro).getNextStartedActivity();
        // Buy opens the market page of the package name without the lite suffix.
        assertEquals("market://details?id=com.priratia.diary", market.getDataString());
    }
}

package com.priratia.diary.lite;

import android.content.ContentValues;
import android.content.Context;

import com.artfulbits.aiCharts.ChartView;
import com.priratia.diary.lite.db.DiaryDatabase;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

/** Entries of the chart tests, spread over last year and this year, and what their charts read. */
public final class ChartEntries {
    public static final int Y = Calendar.getInstance().get(Calendar.YEAR);
    /** year (offset from this year), month from 0, day, headache type, severity */
    public static final int[][] ROWS = {{-1, 0, 20, 0, 2}, {-1, 2, 10, 1, 4}, {0, 0, 5, 0, 6}, {0, 0, 12, 2, 8}, {0, 1, 14, 1, 1}};

    public static void make(Context context) {
        DiaryDatabase db = new DiaryDatabase(context);
        db.open();
        db.createTables();
        db.migrate();
        db.open();
        for (int[] r : ROWS) {
            ContentValues v = new ContentValues();
            for (String zero : ("hour minute source_of_pain root_cause medication_amount tablet_type_1 tablet_type_2"
                    + " tablet_type_3 tablet_type_4 tablet_type_5 tablet_affect daily_limit loss_of_work").split(" ")) {
                v.put(zero, 0);
            }
            v.put("year", Y + r[0]);
            v.put("month", r[1]);
            v.put("day", r[2]);
            v.put("full_date", String.format("%d-%02d-%02d", Y + r[0], r[1] + 1, r[2]));
            v.put("duration", "N/A");
            v.put("headache_type", r[3]);
            v.put("severity_of_pain", r[4]);
            db.insert("tbl_entry", v);
        }
        db.close();
    }

    public static final int ALL = 99;

    /** Entries per weekday (0 = Sunday) of the rows with the given year offset and month, or ALL. */
    public static double[] weekdays(int yearOffset, int month) {
        double[] counts = new double[7];
        for (int[] r : ROWS) {
            if ((yearOffset == ALL || r[0] == yearOffset) && (month == ALL || r[1] == month)) {
                counts[LocalDate.of(Y + r[0], r[1] + 1, r[2]).getDayOfWeek().getValue() % 7]++;
            }
        }
        return counts;
    }

    /** The y values of the chart's first series. */
    public static double[] ys(ChartView chart) {
        List<com.artfulbits.aiCharts.b.bb> points = chart.b().get(0).y();
        double[] ys = new double[points.size()];
        for (int i = 0; i < ys.length; i++) {
            ys[i] = points.get(i).y;
        }
        return ys;
    }
}

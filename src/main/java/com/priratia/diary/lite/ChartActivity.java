package com.priratia.diary.lite;

// SKELETON: to be written (issue 6)
public class ChartActivity extends BaseActivity {
    int startYear;
    int endYear;
    boolean showPain;

    final void buildChart() {
    }
}

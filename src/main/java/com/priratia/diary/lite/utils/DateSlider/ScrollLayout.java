package com.priratia.diary.lite.utils.DateSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// SKELETON: to be written (issue 6)
public class ScrollLayout extends LinearLayout {
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long time) {
    }

    public void setMinuteInterval(int interval) {
    }

    public void setMinTime(long time) {
    }

    public void setMaxTime(long time) {
    }

    public void setOnTimeChangeListener(TimeListener listener) {
    }
}

package com.priratia.diary.lite.utils.DateSlider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.priratia.diary.lite.StyleableIds;
import com.priratia.diary.lite.utils.DateSlider.cell.DateLabel;
import com.priratia.diary.lite.utils.DateSlider.range.DateRange;
import com.priratia.diary.lite.utils.DateSlider.range.MonthRange;
import com.priratia.diary.lite.utils.DateSlider.range.YearRange;

/**
 * A horizontal row of date cells, one range each (a year or a month), with the chosen range in
 * the middle. Dragging it by half a cell moves the next or previous range into the middle.
 * The layout sets the range type ("year" or "month") and the label pattern, e.g. "%tY".
 */
public class ScrollLayout extends LinearLayout {

    /** Cells in the row; the middle one holds the chosen range. */
    private static final int CELLS = 5;

    private final DateRange range;
    private final DateLabel[] cells = new DateLabel[CELLS];
    private final int cellWidth;

    private TimeListener listener;
    private long minTime = Long.MIN_VALUE;
    private long maxTime = Long.MAX_VALUE;

    /** How far the row is dragged from its centred place, in pixels; lastX is the last touch. */
    private float offset;
    private float lastX;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        // Index 0 is rangeType, 1 is labelFormat.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.attrScrollLayout);
        final String type = attributes.getString(0);
        final String format = attributes.getString(1);
        attributes.recycle();

        range = "month".equals(type) ? new MonthRange(format) : new YearRange(format);
        cellWidth = range.getWidthPx(context);

        for (int i = 0; i < CELLS; i++) {
            cells[i] = new DateLabel(context, i == CELLS / 2);
            addView(cells[i], new LayoutParams(cellWidth, range.getHeightPx(context)));
        }
    }

    /**
     * Shows the range that holds time in the middle, its neighbours beside it. Cells outside the
     * bounds are greyed.
     */
    private void bindCells(long time) {
        for (int i = 0; i < CELLS; i++) {
            final LabeledTimeRange r = range.getRange(time, i - CELLS / 2);
            cells[i].bind(r);
            cells[i].setOutOfBounds(r.endMillis < minTime || r.startMillis > maxTime);
        }
    }

    /** Moves the next (1) or previous (-1) range into the middle, unless it is out of bounds. */
    private boolean move(int direction) {
        final DateLabel next = cells[CELLS / 2 + direction];

        if (next.isOutOfBounds()) {
            return false;
        }
        final long time = next.getStart();

        bindCells(time);
        if (null != listener) {
            listener.timeChanged(time);
        }
        return true;
    }

    /** Scrolls so the middle cell, moved by the drag offset, stands in the middle. */
    private void centre() {
        scrollTo((int) (cellWidth * (CELLS / 2) + cellWidth / 2 - getWidth() / 2 - offset), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centre();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getX() - lastX;
                lastX = event.getX();
                // Dragging to the left brings the later ranges in.
                if (offset < -cellWidth / 2 && move(1)) {
                    offset += cellWidth;
                } else if (offset > cellWidth / 2 && move(-1)) {
                    offset -= cellWidth;
                }
                offset = Math.max(-cellWidth / 2, Math.min(cellWidth / 2, offset));
                centre();
                break;
            default:
                offset = 0;
                centre();
        }
        return true;
    }

    public void setTime(long time) {
        bindCells(time);
    }

    public void setMinuteInterval(int interval) {
        range.setStep(interval);
    }

    public void setMinTime(long time) {
        minTime = time;
        bindCells(cells[CELLS / 2].getStart());
    }

    public void setMaxTime(long time) {
        maxTime = time;
        bindCells(cells[CELLS / 2].getStart());
    }

    public void setOnTimeChangeListener(TimeListener listener) {
        this.listener = listener;
    }
}

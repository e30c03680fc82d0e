/*
 * Keeps one shared Calendar for a vertical stack of ScrollLayout children and keeps every child
 * showing it. At inflation each child gets a ContainerTimeListener, so a scroll in one child
 * writes the container time. propagateTime then pushes that time to the others and notifies the
 * UpdateListener. setTime must run before setMinimumTime or setMaximumTime, and step and bounds go
 * only to ScrollLayout children.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * A container for several {@link ScrollLayout} elements
 * which together display a whole date.
 * 
 */
public class SliderContainer extends LinearLayout
{
    private UpdateListener updateListener;
    private int minuteStep;

    Calendar time =null;

    public SliderContainer(  Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

    }


    void propagateTime(ScrollLayout calling) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            final View v = getChildAt(i);

            // The calling child is skipped because it already shows this time; setTime passes
            // null, so all children are updated.
            if (v != calling && v instanceof ScrollLayout) {
                ((ScrollLayout)v).setTime(time.getTimeInMillis());
            }
        }

        if (null != updateListener) {
            // Rounds down to a multiple of the step, e.g. step 15 and minute 37 give 37/15=2, then
            // 2*15=30; this runs only when a listener is set.
            if (minuteStep > 1) {
                int minutes = time.get(Calendar.MINUTE);

                minutes = (minutes / minuteStep) * minuteStep;
                time.set(Calendar.MINUTE, minutes);
            }

            updateListener.changed();
        }
    }

    /**
     * Returns the container's own Calendar rather than a copy, so callers see later slider
     * changes.
     */
    public final Calendar getTime() {
        return time;
    }

    /**
     * Sets the minute step size.
     * @param step
     */
    public final void setMinuteStep(int step) {
        minuteStep = step;

        final int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            final View v = getChildAt(i);

            if (v instanceof ScrollLayout) {
                ((ScrollLayout)v).setMinuteInterval(step);
            }
        }
    }

    /**
     * Register a callback listener to update users interface elements.
     * @param listener
     */
    public final void setUpdateListener(UpdateListener listener)
    {
        updateListener = listener;
    }

    public final void setTime(Calendar newTime)
    {
        // Copies the value into a new Calendar in the caller's zone so the container never holds
        // the caller's object.
        time =Calendar.getInstance(newTime.getTimeZone());

        time.setTimeInMillis(newTime.getTimeInMillis());

        propagateTime(null);
    }

    public final void setMinimumTime(Calendar minimumTime)
    {
        if (null == time) {
            // Enforces call order: a time must exist before bounds are applied.
            throw new RuntimeException("You have to call setTime before setting a MinimumTime!");
        }

        final int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            final View v = getChildAt(i);

            if (v instanceof ScrollLayout)
            {
                ((ScrollLayout)v).setMinTime(minimumTime.getTimeInMillis());
            }
        }
    }

    public final void setMaximumTime(Calendar maximumTime)
    {
        if (null == time) {
            throw new RuntimeException("You have to call setTime before setting a MaximumTime!");
        }

        final int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            final View v = getChildAt(i);

            if (v instanceof ScrollLayout)
            {
                ((ScrollLayout)v).setMaxTime(maximumTime.getTimeInMillis());
            }
        }
    }

    @Override
    protected void onFinishInflate()
    {
        final int count = getChildCount();

        for (int i=0; i<count; i++)
        {
            final View v = getChildAt(i);

            if (v instanceof ScrollLayout)
            {
                final ScrollLayout sl = (ScrollLayout)v;

                // Each listener keeps its source child so propagateTime can skip it.
                sl.setOnTimeChangeListener(new ContainerTimeListener(this, sl));
            }
        }
    }

}

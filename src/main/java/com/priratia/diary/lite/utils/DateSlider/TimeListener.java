package com.priratia.diary.lite.utils.DateSlider;

/**
 * Callback used by {@link ScrollLayout} to inform all time slots in a row that
 * the time changed. 
 * 
 */
public interface TimeListener {
    /**
     * time is in milliseconds, as passed to Calendar.setTimeInMillis.
     */
    void timeChanged(long time);
}

package com.priratia.diary.lite.utils.DateSlider;

/**
 * A LabeledTimeRange describes a time range with start and end time in
 * milliseconds, together with a label which describes the time range.
 * 
 */
public final class LabeledTimeRange
{
    public final CharSequence label;
    public final long startMillis;
    public final long endMillis;

    /**
     * Values are stored exactly as given; nothing checks that start comes before end.
     */
    public LabeledTimeRange(CharSequence label, long startMillis, long endMillis) {
        this.label = label;

        this.startMillis =startMillis;
        this.endMillis =endMillis;
    }
}

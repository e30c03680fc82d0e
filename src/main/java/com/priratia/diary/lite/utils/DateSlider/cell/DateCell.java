/*
 * Contract for a slider cell that holds a labelled start/end time range and an out-of-bounds flag,
 * filled by either bind method.
 */
package com.priratia.diary.lite.utils.DateSlider.cell;

import com.priratia.diary.lite.utils.DateSlider.LabeledTimeRange;

/**
 * Interface for Labeled Time Range implementations
 */
public interface DateCell {

	long getStart();

	void bind(DateCell cell);

	void bind(LabeledTimeRange range);

	void setOutOfBounds(boolean outOfBounds);

	long getEnd();

	String getLabel();

	boolean isOutOfBounds();

}

package com.priratia.diary.lite.utils.DateSlider.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.priratia.diary.lite.utils.DateSlider.LabeledTimeRange;

/**
 * Implements a Label cell for Date picker display
 */

public final class DateLabel extends TextView implements DateCell {

	/** start and end times of the range covered by tis date */
	protected long start, end;

	/** Whether the date lies outside the dates that may be chosen */
	protected boolean outOfBounds;

	public DateLabel(Context context, boolean bold) {
		super(context);

		outOfBounds = false;

		setGravity(Gravity.CENTER);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		if (bold) {
			setTypeface(Typeface.DEFAULT_BOLD);
			setTextColor(0xff333333);
		}
		else {
			setTextColor(0xff666666);
		}
	}

	@Override
	public long getStart() {
		return start;
	}

	/**
	 * Copies the range from another cell, with its label taken from that cell's text.
	 */
	@Override
	public void bind(DateCell cell) {
		setText(cell.getLabel());
		start = cell.getStart();
		end = cell.getEnd();
	}

	@Override
	public void bind(LabeledTimeRange range) {
		setText(range.label);
		start = range.startMillis;
		end = range.endMillis;
	}

	/**
	 * The colour changes only when the state flips. A label out of bounds turns translucent grey.
	 */
	@Override
	public void setOutOfBounds(boolean outOfBounds) {

		if (outOfBounds && !this.outOfBounds) {
			setTextColor(0x44666666);
		}
		else if (!outOfBounds && this.outOfBounds) {
			setTextColor(0xff666666);
		}

		this.outOfBounds = outOfBounds;
	}

	@Override
	public long getEnd() {
		return end;
	}

	@Override
	public String getLabel() {
		return getText().toString();
	}

	@Override
	public boolean isOutOfBounds() {
		return outOfBounds;
	}

}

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

	/** Whether the date has been selected */
	protected boolean selected;

	public DateLabel(Context context, boolean bold) {
		super(context);

		selected = false;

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
	public void bind(DateCell range) {
		setText(range.getLabel());
		start = range.getStart();
		end = range.getEnd();
	}

	@Override
	public void bind(LabeledTimeRange range) {
		setText(range.label);
		start = range.startMillis;
		end = range.endMillis;
	}

	/**
	 * The colour changes only when the state flips. A chosen label turns translucent grey.
	 */
	@Override
	public void applySelection(boolean chosen) {

		if (chosen && !selected) {
			setTextColor(0x44666666);
		}
		else if (!chosen && selected) {
			setTextColor(0xff666666);
		}

		selected = chosen;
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
	public boolean isChosen() {
		return selected;
	}

}

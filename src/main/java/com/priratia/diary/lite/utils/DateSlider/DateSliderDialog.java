/*
 * Hosts a SliderContainer, starts it at a chosen time with optional bounds, and keeps the title in
 * step with the sliders. The constructor only stores settings, and onCreate inflates the layout,
 * hooks the shared listeners to the container and buttons, then pushes the stored values in. The
 * OK and cancel listeners read callback and the container time back from this dialog.
 * onSaveInstanceState saves that time under "time" for the next onCreate.
 */
package com.priratia.diary.lite.utils.DateSlider;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.priratia.diary.lite.R;

import java.util.Calendar;

/**
 * Dialog which shows a {@link SliderContainer} to let the user pick a date.
 *
 */
public class DateSliderDialog extends Dialog
{
    private View.OnClickListener okListener = new OkClickListener(this);

    private View.OnClickListener cancelListener = new CancelClickListener(this);

    private UpdateListener sliderListener = new DialogUpdateListener(this);

    protected TextView titleView;
    protected int layoutId;
    protected SliderContainer sliderContainer;
    /**
     * Null unless set before onCreate; only non-null bounds are passed to the container.
     */
    protected Calendar minimumTime;
    protected Calendar maximumTime;
    protected DateSelectionListener callback;
    protected Calendar selectedTime;
    protected int minuteStep;

    public DateSliderDialog( Context context, int layoutId, DateSelectionListener callback, Calendar selection) {
        super(context);

        this.callback =callback;

        minimumTime =null;
        maximumTime =null;
        // Copied into a new Calendar in the same zone so later changes to the caller's selection
        // do not move the dialog; selection must be non-null.
        this.selectedTime =Calendar.getInstance(selection.getTimeZone());

        this.selectedTime.setTimeInMillis(selection.getTimeInMillis());
        this.layoutId =layoutId;
        minuteStep =1;
    }

    protected final Calendar getCurrentTime() {
        return sliderContainer.getTime();
    }

    protected void updateTitle() {
        if (null != titleView)
        {
            final Calendar c = sliderContainer.getTime();
            final Context context =getContext();

            // Shows the prefix, then the day of month, full month name and year of the container's
            // current time.
            titleView.setText(
                context.getString(R.string.dateSliderTitle) +
                String.format(": %te. %tB %tY", c, c, c));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            final Calendar c = (Calendar)savedInstanceState.getSerializable("time");

            if (null != c) {
                selectedTime =c;
            }
        }

        // Must come before setContentView, since Android rejects feature requests once content is
        // set; setFeatureInt afterwards installs the custom title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(layoutId);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.dialogtitle);

        titleView =(TextView) findViewById(R.id.dateSliderTitleText);

        sliderContainer =(SliderContainer) findViewById(R.id.dateSliderContainer);

        // Listener and step are set before setTime, so the propagation inside setTime already
        // rounds minutes and draws the first title.
        sliderContainer.setUpdateListener(sliderListener);

        sliderContainer.setMinuteStep(minuteStep);

        sliderContainer.setTime(selectedTime);

        // Bounds are applied after setTime because the container throws when no time is set yet.
        if (null != minimumTime) {
            sliderContainer.setMinimumTime(minimumTime);
        }

        if (null != maximumTime) {
            sliderContainer.setMaximumTime(maximumTime);
        }

        ((Button)findViewById(R.id.dateSliderOkButton)).setOnClickListener(okListener);
        ((Button)findViewById(R.id.dateSliderCancelButton)).setOnClickListener(cancelListener);
    }

    @Override
    public Bundle onSaveInstanceState()
    {
        Bundle bundle = super.onSaveInstanceState();

        if (null ==bundle) bundle =new Bundle();

        bundle.putSerializable("time", sliderContainer.getTime());

        return bundle;
    }
}

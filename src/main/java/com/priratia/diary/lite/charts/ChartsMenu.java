/*
 * Shows the charts menu and routes each entry either to a chart screen or to ProVersionOnly,
 * passing an item id as the Intent's "id" extra. Every button is bound through MenuTouchListener.
 * The day-of-week entry depends on two stored flags, RATED_APP and RATED_NEVER. It opens RateUs
 * until one of them is set, ChartDayOfWeek after RATED_APP, and ProVersionOnly after RATED_NEVER.
 * onResume recomputes that destination and rebinds the button each time the menu returns.
 */
package com.priratia.diary.lite.charts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.ChartActivity;
import com.priratia.diary.lite.ProVersionOnly;
import com.priratia.diary.lite.R;
import com.priratia.diary.lite.RateUs;

public class ChartsMenu extends BaseActivity
{
	/**
	 * Destination for the day-of-week button; onResume recomputes it before binding.
	 */
	private Class targetActivity = null;

	private void bindMenuTouch(RelativeLayout button, Class destination, int itemId)
	{
		button.setOnTouchListener(new MenuTouchListener (this, button, destination, itemId) );
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chartsmenu);

		this.setupActionBar(false, true);

		SharedPreferences prefs = getSharedPreferences("preferences", Activity.MODE_PRIVATE);

		RelativeLayout chartHeadacheHistoryButton = (RelativeLayout) findViewById(R.id.ButtonHeadacheHistory);
		RelativeLayout chartHeadacheLocationButton = (RelativeLayout) findViewById(R.id.ButtonHeadacheLocation);

		RelativeLayout chartHeadacheTypeButton = (RelativeLayout) findViewById(R.id.ButtonHeadacheType);
		RelativeLayout chartHeadacheSummaryButton = (RelativeLayout) findViewById(R.id.ButtonHeadacheSummary);

		if ( prefs.getBoolean("RATED_NEVER", false) == false )
			if ( prefs.getBoolean("RATED_APP", false) == false )
				targetActivity = RateUs.class;
			else
				targetActivity = ChartDayOfWeek.class;
		else
			targetActivity = ProVersionOnly.class;

		RelativeLayout chartTimeOfDayButton = (RelativeLayout) findViewById(R.id.ButtonTimeOfDay);
		RelativeLayout chartRootCauseButton = (RelativeLayout) findViewById(R.id.ButtonRootCause);
		RelativeLayout chartSeverityButton = (RelativeLayout) findViewById(R.id.ButtonSeverity);

        // -1 marks entries that open a chart directly; the positive ids go with ProVersionOnly.
        bindMenuTouch (chartHeadacheHistoryButton, ChartActivity.class, -1);
        bindMenuTouch (chartHeadacheLocationButton, ProVersionOnly.class, 1);
        bindMenuTouch (chartHeadacheTypeButton, ChartHeadacheType.class, -1);
        bindMenuTouch (chartHeadacheSummaryButton, ProVersionOnly.class, 2);
        bindMenuTouch (chartTimeOfDayButton, ProVersionOnly.class, 4);
        bindMenuTouch (chartRootCauseButton, ProVersionOnly.class, 5);
        bindMenuTouch (chartSeverityButton, ProVersionOnly.class, 6);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		SharedPreferences prefs = getSharedPreferences("preferences", Activity.MODE_PRIVATE);

		boolean rated_app = prefs.getBoolean("RATED_APP", false);
		boolean rated_never = prefs.getBoolean("RATED_NEVER", false);

		if (rated_app)
		{
			findViewById(R.id.free).setVisibility(View.GONE);
			findViewById(R.id.pro_only_free).setVisibility(View.GONE);
			targetActivity = ChartDayOfWeek.class;
		}

		// Checked after RATED_APP, so when both flags are true ProVersionOnly wins and the free
		// icon, just hidden above, is shown again.
		if (rated_never)
		{
			ImageView freeIcon = (ImageView)findViewById(R.id.pro_only_free);
			freeIcon.setVisibility(View.VISIBLE);
			targetActivity = ProVersionOnly.class;
		}

		if ((rated_app == false) && (rated_never == false))
			targetActivity = RateUs.class;

		// Bound here rather than in onCreate so that a flag changed on another screen takes effect
		// on return; setOnTouchListener replaces the previous listener.
		RelativeLayout chartTimeOfDayButton = (RelativeLayout) findViewById(R.id.ButtonDayOfWeek);
        bindMenuTouch (chartTimeOfDayButton, targetActivity, 3);
	}
}

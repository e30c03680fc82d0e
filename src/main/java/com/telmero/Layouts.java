package com.telmero;

import com.priratia.diary.lite.R;

/**
 * Layout resources of the telmero widgets, as ids of the app.
 */
public final class Layouts {
	public static final int actionBar = R.layout.action_bar;
	public static final int actionBarProgress = R.layout.action_bar_progress;
	public static final int actionBarItem = R.layout.action_bar_item;
	public static final int splashLayout = R.layout.splash;
	public static final int activityReview = R.layout.activity_review;
}

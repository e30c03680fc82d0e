package com.telmero;

import com.priratia.diary.lite.R;

/**
 * Drawables of the telmero widgets, as ids of the app.
 */
public final class Drawables {
	public static final int christmasFirstImage = R.drawable.christmas_first;
	public static final int christmasSecondImage = R.drawable.christmas_second;
	public static final int christmasThirdImage = R.drawable.christmas_third;
}

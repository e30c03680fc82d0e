/*
 * Creates a fade from full opacity to transparent over 1500 ms; fill-after keeps the view
 * transparent when it ends.
 */
package com.telmero.ui;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeAnimations {
	
	private static int durationMs = 1500;
	
	public static Animation createFadeAnimation() {
		Animation animation = new AlphaAnimation(
				1.0f, 0);
		animation.setDuration(durationMs);
		animation.setFillAfter(true);
		return animation;
	}

}

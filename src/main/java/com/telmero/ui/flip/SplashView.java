/*
 * Builds the splash screen and then hands over to a target activity. createView inflates the
 * layout and, when animated, hooks a one-time layout listener that starts the flip chain;
 * otherwise it opens the target at once. In December both images switch to Christmas drawables and
 * a third image is set too. The flip helpers read the listener and soundTask fields.
 */
package com.telmero.ui.flip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.telmero.Drawables;
import com.telmero.AnimIds;
import com.telmero.Layouts;
import com.telmero.Ids;

import java.util.Calendar;

public final class SplashView {

    private LayoutInflater inflater;
    private Context context;
    private Class targetClass;
    private Activity activity;
    Boolean animated = true;

    ImageView firstImage;
    ImageView secondImage;
    
    Animation.AnimationListener listener = new FlipListener(this);

    Runnable soundTask = new SoundDelayTask(this);

    public SplashView(Context context,
            LayoutInflater inflater, Class targetClass, Activity activity,
            Boolean animated) {
        this.inflater = inflater;
        this.context = context;
        this.targetClass = targetClass;
        this.activity = activity;
		this.animated = animated;
    }

    /**
     * Starts the target with FLAG_ACTIVITY_CLEAR_TOP and adds the custom transition only when
     * withTransition is true. It then finishes the host activity and drops its references, so it
     * must run only once per instance.
     */
    final void openTarget(Boolean withTransition) {
        final Intent intent = new Intent(context, targetClass);
        intent
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (withTransition) {
            activity.overridePendingTransition(AnimIds.enterAnim,
                    AnimIds.exitAnim);
        }
        activity.finish();
        context = null;
        targetClass = null;
        activity = null;

    }

	public View createView() {
		@SuppressLint("InflateParams") final View splashView = inflater.inflate(Layouts.splashLayout, null);
		// A null inflate result also takes the direct path, opening the target with the transition
		// because animated is true there.
		if (animated && splashView != null) {
			firstImage = splashView.findViewById(Ids.firstImage);
			secondImage = splashView.findViewById(Ids.secondImage);

			// check christmas and set stuff
			final Calendar cal = Calendar.getInstance();
			if (cal.get(Calendar.MONTH) == Calendar.DECEMBER && firstImage != null &&
					secondImage != null) {
				firstImage.setImageResource(Drawables.christmasFirstImage);
				secondImage.setImageResource(Drawables.christmasSecondImage);
				final ImageView thirdImage = splashView
						.findViewById(Ids.thirdImage);
				thirdImage.setImageResource(Drawables.christmasThirdImage);
			}

			// Hiding the second image leaves only the first visible until ImageFlipper reveals it.
			if (secondImage != null)
				secondImage.setVisibility(View.GONE);
			// flip when layout created
			if (firstImage != null)
				firstImage.getViewTreeObserver().addOnGlobalLayoutListener(
						new LayoutListener(this));
		} else {
			openTarget(animated);
		}
		return splashView;
	}

}

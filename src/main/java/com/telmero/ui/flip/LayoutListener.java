/*
 * Waits for the first layout pass so the image has a real size, then starts its 0-to-90-degree
 * turn about its centre and unregisters itself so the flip starts only once.
 */
package com.telmero.ui.flip;

import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashView owner;
    LayoutListener(SplashView owner) {
        this.owner = owner;
    }

    public final void onGlobalLayout() {
        float centreX = owner.firstImage.getWidth() / 2.0f;
        float centreY = owner.firstImage.getHeight() / 2.0f;
        FlipAnimation anim = new FlipAnimation(0, 90, centreX, centreY);
        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        // The owner's FlipListener reacts to this turn ending by flipping in the second image.
        anim.setAnimationListener(owner.listener);
        anim.setStartOffset(100);
        owner.firstImage.startAnimation(anim);
        owner.firstImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}

package com.telmero.ui.flip;

import com.telmero.ui.FadeAnimations;

import java.util.Calendar;

final class DelayedFlip implements Runnable {
    final FlipListener flip;
    DelayedFlip(FlipListener flip) {
        this.flip = flip;
    }

    public final void run() {
        // open next activity
        // In December the fade goes on the second image; in every other month it goes on the
        // first.
        if (Calendar.getInstance().get(Calendar.MONTH) != Calendar.DECEMBER) {
            flip.owner.firstImage
                    .startAnimation(FadeAnimations.createFadeAnimation());
        } else {
            flip.owner.secondImage
                    .startAnimation(FadeAnimations.createFadeAnimation());
        }
        // Opening the target finishes this activity, so it comes after the fade has started.
        flip.owner.openTarget(flip.owner.animated);
    }
}

/*
 * Chains the splash sequence. When the first image's half-turn starts, the delayed sound begins on
 * a new thread; when it ends, the second image flips in and the target opens 1200 ms later.
 */
package com.telmero.ui.flip;

import android.os.Handler;
import android.view.animation.Animation;

final class FlipListener implements Animation.AnimationListener {
    final SplashView owner;
    FlipListener(SplashView owner) {
        this.owner = owner;
    }

    public final void onAnimationEnd(Animation animation) {
        owner.firstImage.post(new ImageFlipper(owner.firstImage, owner.secondImage));

        (new Handler()).postDelayed(new DelayedFlip(this), 1200);
    }

    public final void onAnimationRepeat(Animation animation) {}

    public final void onAnimationStart(Animation animation) {
        (new Thread(owner.soundTask)).start();
    }
}

/*
 * Runs on its own thread from the flip's start; it waits 550 ms, then plays the frog sound only if
 * that sound id is registered.
 */
package com.telmero.ui.flip;

import android.util.Log;
import com.telmero.sound.SoundManager;

final class SoundDelayTask implements Runnable {
    final SplashView owner;
    SoundDelayTask(SplashView owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Log.e("ANIMATIONS", e.getMessage());
        }

        SoundManager sm = SoundManager.getInstance();
        if (SoundManager.getSoundId("frogSound") != null) {
            sm.playSound("frogSound");
        }
    }
}

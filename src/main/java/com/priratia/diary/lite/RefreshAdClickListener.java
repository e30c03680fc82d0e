/*
 * Click handler on the splash screen that creates an ad request object and, only in a debuggable
 * build, passes two values to it through b().
 */
package com.priratia.diary.lite;

import android.view.View;

/**
 * Builds a new ad request, as SplashScreen.onCreate does.
 */
final class RefreshAdClickListener implements View.OnClickListener {

    final SplashScreen activity;

    RefreshAdClickListener(SplashScreen _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        com.google.ads.c adRequest = new com.google.ads.c();
        // isDebugMode checks the FLAG_DEBUGGABLE bit, so release builds skip both calls.
        if (activity.isDebugMode()) {
            adRequest.b(com.google.ads.c.a);
            adRequest.b("C42F1C35C156D3C5D42A1FFE1E0E4072");
        }
    }

}

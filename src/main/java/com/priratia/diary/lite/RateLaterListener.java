package com.priratia.diary.lite;

import android.view.View;

/**
 * Closes the prompt without writing any preference.
 */
final class RateLaterListener implements View.OnClickListener {

    final RateUs activity;

    RateLaterListener(RateUs t) {
        activity = t;
    }

    @Override
    public final void onClick(View view) {

        activity.finish();
    }

}

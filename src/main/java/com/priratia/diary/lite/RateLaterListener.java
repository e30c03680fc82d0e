/*
 * Closes the rate screen without writing preferences, so the stored rating flags stay as they
 * were.
 */
package com.priratia.diary.lite;

import android.view.View;

final class RateLaterListener implements View.OnClickListener {

    final RateUs activity;

    RateLaterListener(RateUs _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {

        activity.finish();
    }

}

/*
 * Handles "never": it stores both rating flags in the preferences file and closes the rate screen.
 */
package com.priratia.diary.lite;

import android.content.SharedPreferences;
import android.view.View;

final class RateNeverListener implements View.OnClickListener {

    final RateUs activity;

    RateNeverListener(RateUs _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {

        SharedPreferences settings = activity.getSharedPreferences("preferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        // RATED_APP is set alongside RATED_NEVER, so code that checks only RATED_APP also treats
        // the app as rated.
        editor.putBoolean("RATED_APP", true);
        editor.putBoolean("RATED_NEVER", true);
        // commit writes synchronously, so the flags are stored before finish runs.
        editor.commit();
        activity.finish();
    }

}

/*
 * Closes the exit screen when its button is clicked, by finishing the activity it was built with.
 */
package com.priratia.diary.lite;

import android.view.View;

final class ExitAppFinishListener implements View.OnClickListener {

    final ExitAppActivity activity;

    ExitAppFinishListener(ExitAppActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}

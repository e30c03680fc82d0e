/*
 * Navigation button listener that opens the display screen.
 */
package com.priratia.diary.lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** navigation listener class */
final class DisplayNavListener implements View.OnClickListener {

    final MenuNavigator host;
    final Activity activity;

    DisplayNavListener(MenuNavigator _host, Activity _activity) {
        host = _host;
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(view.getContext(), DisplayActivity.class);
        // With CLEAR_TOP, an existing display screen in the task is brought forward and the
        // activities above it are finished, instead of another copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

}

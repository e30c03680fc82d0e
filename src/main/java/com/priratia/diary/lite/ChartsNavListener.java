/*
 * Navigation button listener that opens the charts menu in place of the current screen.
 */
package com.priratia.diary.lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priratia.diary.lite.charts.ChartsMenu;

/** navigation listener class */
final class ChartsNavListener implements View.OnClickListener {

    final MenuNavigator host;
    /**
     * Its startActivity launches the menu. The intent's context comes from the clicked view
     * instead.
     */
    final Activity activity;

    ChartsNavListener(MenuNavigator _host, Activity _activity) {
        host = _host;
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(view.getContext(), ChartsMenu.class);
        // If a charts menu is already in the task, CLEAR_TOP finishes every activity above it
        // rather than pushing a second copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

}

package com.priratia.diary.lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** navigation listener class */
final class AddEntryNavListener implements View.OnClickListener {

    /**
     * Navigator this listener was created for.
     */
    final MenuNavigator host;
    /**
     * Activity used to start the next screen.
     */
    final Activity activity;

    /**
     * @param _host Navigator class
     * @param _activity Activity
     */
    AddEntryNavListener(MenuNavigator _host, Activity _activity) {
        host = _host;
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(view.getContext(), AddEntry.class);
        // If AddEntry is already in the task, the activities above it are closed instead of a new
        // copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

}

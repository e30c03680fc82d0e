/*
 * Ends the intro by opening the main diary screen.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class IntroDoneListener implements View.OnClickListener {

    private final IntroActivity activity;

    IntroDoneListener(IntroActivity introActivity) {
        super();
        activity = introActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.getBaseContext(), DiaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing after the start takes the intro off the back stack, so Back from the diary
        // does not return to it.
        activity.finish();
    }
    
}

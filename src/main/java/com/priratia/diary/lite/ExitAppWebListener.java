/*
 * Opens the exit screen's market address, from getMarketUrl, as a view intent when its button is
 * clicked.
 */
package com.priratia.diary.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitAppWebListener implements View.OnClickListener {

    final ExitAppActivity activity;

    ExitAppWebListener(ExitAppActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getMarketUrl()));
        try {
            // With no app to handle the intent, the click silently has no effect and nothing is
            // logged.
            activity.startActivity(i);
        }
        catch (ActivityNotFoundException anfe) {}
    }

}

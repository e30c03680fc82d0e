/*
 * Opens the review page that RateUs supplies, started for a result.
 */
package com.priratia.diary.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateReviewListener implements View.OnClickListener {

    final RateUs activity;

    RateReviewListener(RateUs _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getReviewUrl()));
        try {
            // RateUs.onActivityResult matches this request code, so coming back from the review
            // app records RATED_APP and closes the screen.
            activity.startActivityForResult(i, 12343219);
        }
        catch (ActivityNotFoundException anfe) {}
    }

}

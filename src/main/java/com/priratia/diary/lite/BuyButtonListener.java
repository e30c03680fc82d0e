/*
 * Sends the user from the pro-version screen to the market page that the activity supplies, as a
 * view intent.
 */
package com.priratia.diary.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class BuyButtonListener implements View.OnClickListener {

    private final ProVersionOnly activity;

    BuyButtonListener(ProVersionOnly proVersionOnly) {
        super();
        activity = proVersionOnly;
    }

    

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getMarketUrl()));
        try {
            activity.startActivity(i);
        }
        catch (ActivityNotFoundException anfe) {
            // When no installed app handles the intent, the failure is logged under the BUY tag
            // and the screen stays open.
            Log.e("BUY", anfe.getMessage());
        }
    }
    
}

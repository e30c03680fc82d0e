/*
 * Opens the web address returned by LinkProvider.getUrl in whatever app handles a view intent. If
 * no app can take it, the click does nothing.
 */
package com.priratia.diary.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.shared.links.LinkProvider;

final class AboutLinkListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutLinkListener(AboutActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(LinkProvider.getUrl()));
        try {
            // Started for a result with this request code, so the about screen's onActivityResult
            // is called with it when the opened app returns.
            activity.startActivityForResult(i, 61143212);
        }
        catch (ActivityNotFoundException anfe) {}
    }

}

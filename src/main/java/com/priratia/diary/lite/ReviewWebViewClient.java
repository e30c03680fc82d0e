/*
 * Keeps links inside the review WebView instead of passing them to other apps.
 */
package com.priratia.diary.lite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ReviewWebViewClient extends WebViewClient {        
    
    private final ReviewUsActivity reviewActivity;
    
    ReviewWebViewClient(ReviewUsActivity reviewUsActivity) {
        this.reviewActivity = reviewUsActivity;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView  view, String url) {
        // Loading the URL in the same view and returning true tells the WebView the navigation was
        // handled here.
        view.loadUrl(url);
        return true;
    }
}

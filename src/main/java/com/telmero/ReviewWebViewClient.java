package com.telmero;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client that loads all URLs inside the web-view
 * 
 */
final class ReviewWebViewClient extends WebViewClient {

	final ReviewActivity activity;

	ReviewWebViewClient(ReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {

		// Loads the URL in this same view. Returning true stops the system from handing it
		// elsewhere.
		view.loadUrl(url);

		return true;
	}
}

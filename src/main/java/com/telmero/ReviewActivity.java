package com.telmero;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Activity that shows the URL passed in its extras inside a web view
 * 
 */
public class ReviewActivity extends Activity implements View.OnClickListener {

	private WebView webView;
	private String url;

	@Override
	public void onClick(View v) {

	}

	/** Class initialization */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(Layouts.activityReview);

		/** Load the passed URL from calling bundle */
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// With no extras, url stays null.
			url = extras.getString("url");
		}

		webView = (WebView) findViewById(Ids.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		// Later link clicks load inside this web view instead of leaving the activity.
		webView.setWebViewClient(new ReviewWebViewClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the web history first. Only when none is left does the default
		// handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to
		// the
		// default
		return super.onKeyDown(keyCode, event);
	}
}

package com.priratia.diary.lite;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the store page in an embedded WebView with JavaScript turned on.
 */
public class ReviewUsActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    public void onClick(View v) {
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_us);
        webView = (WebView)findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("http://market.android.com/details?id=com.priratia.diary.lite");
        // Installed after loadUrl; later link taps and redirects go through this client and stay
        // inside the view.
        webView.setWebViewClient(new ReviewWebViewClient(this));
    }
    
    
    /**
     * 
     * If going back in the web view is possible this will go back, otherwise will exit to the
     * previous Activity.
     * 
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
  @Override 
  public boolean onKeyDown(int keyCode, KeyEvent event) { 
    // Back first steps through the WebView history and only leaves the activity once there is
    // nothing to go back to.
    boolean handled = false;
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      handled = true;
    }

    if (!handled) {
        handled = super.onKeyDown(keyCode, event);    
    }

    return handled;

  }
  
}

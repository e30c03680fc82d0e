/*
 * Shows a SplashView when the activity is created, given DiaryActivity's class and the stored
 * "splashOff" preference, which reads true when unset. When a started activity returns a result,
 * the screen switches to the splashscreen_ads layout and wires its refresh button before the
 * result goes to the base class.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.telmero.ui.flip.SplashView;

public class SplashScreen extends BaseActivity implements com.google.ads.b {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The new layout replaces the splash view, and the refreshAd lookup below only finds the
        // button after this call.
        setContentView(R.layout.splashscreen_ads);
        findViewById(R.id.ad);
        Button refreshAd = (Button) findViewById(R.id.refreshAd);
        refreshAd.setOnClickListener(new RefreshAdClickListener(this));
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.google.ads.c adRequest = new com.google.ads.c();
        if (isDebugMode()) {
            adRequest.b(com.google.ads.c.a);
            adRequest.b("C42F1C35C156D3C5D42A1FFE1E0E4072");
        }
        // The splash preference stores true while the splash is on.
        setContentView(new SplashView(this, getLayoutInflater(), DiaryActivity.class, this,
                getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("splashOff", true)).createView());
    }
}

/*
 * Home screen that wires up the navigation buttons and the chart shortcut, opens the intro on
 * first launch and sends the back key to the exit screen.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telmero.ui.ActionBar;

/**
 * The diary's home screen.
 */
public class DiaryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary);
        setupNavigation();
        ((ActionBar) findViewById(R.id.actionbar)).showLogo();
        findViewById(R.id.diaryChart).setOnClickListener(new DiaryChartClickListener(this));

        // The first launch shows the intro; ResetLimitClickListener clears the date again.
        SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
        // The intro opens only while the key is absent. commit writes the key before the intro
        // starts, so later launches skip it.
        if (!settings.contains("date_firstlaunch")) {
            settings.edit().putLong("date_firstlaunch", System.currentTimeMillis()).commit();
            startActivity(new Intent(getBaseContext(), IntroActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back opens the exit screen and finishes this one. Returning true keeps the default
            // back handling from also running.
            startActivity(new Intent(getBaseContext(), ExitAppActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

package com.priratia.diary.lite;

import android.os.Bundle;
import android.widget.TextView;

import com.telmero.tools.AppInfo;

/**
 * Shows the app's name and version, with a link to the web site and a button to send feedback.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        setupActionBar(false, false);

        ((TextView) findViewById(R.id.about_name)).setText(AppInfo.getName(this));
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, AppInfo.getVersion(this)));

        findViewById(R.id.about_link).setOnClickListener(new AboutLinkListener(this));
        findViewById(R.id.about_feedback).setOnClickListener(new SendFeedbackListener(this));
    }
}

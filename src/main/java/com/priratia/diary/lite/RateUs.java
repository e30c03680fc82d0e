/*
 * Rate prompt with three buttons: review opens the review page, later just closes, and never
 * stores flags and closes. Returning from the review page shows thanks, stores RATED_APP in the
 * preferences file and finishes.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

public class RateUs extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. Any result code, including cancel, counts as rated.
        switch (requestCode) {
            // request code used by the review button
            case 12343219:
                // The thanks toast is shown before finish, so it stays on screen after the
                // activity closes.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show();
                SharedPreferences settings = getSharedPreferences("preferences", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("RATED_APP", true);
                // Committed before finish, so the flag is stored even if the process ends soon
                // after.
                editor.commit();
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateus);

        // Called after setContentView so the action bar setup sees the inflated layout.
        setupActionBar(false, false);

        Button reviewBtn = (Button)findViewById(R.id.review);
        reviewBtn.setOnClickListener(new RateReviewListener(this));

        Button laterBtn = (Button)findViewById(R.id.later);
        laterBtn.setOnClickListener(new RateLaterListener(this));

        Button neverBtn = (Button)findViewById(R.id.never);
        neverBtn.setOnClickListener(new RateNeverListener(this));
    }

}

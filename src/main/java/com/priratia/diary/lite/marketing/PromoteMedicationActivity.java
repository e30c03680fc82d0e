package com.priratia.diary.lite.marketing;

import android.os.Bundle;
import android.widget.Button;

import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;

/**
 * Promotion screen whose single button opens the URL returned by getLinkUrl() in an external
 * viewer.
 */
public class PromoteMedicationActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marketing_promote_medication);

		((Button) findViewById(R.id.button2))
				.setOnClickListener(new PromoteMedicationLinkListener(this));
	}
}

package com.priratia.diary.lite.marketing;

import android.os.Bundle;
import android.widget.Button;

import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;

/**
 * Offer screen started from the promotion notification. Its button opens the URL returned by
 * getLinkUrl().
 */
public class PromotionOffer extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marketing_promotion_offer);

		((Button) findViewById(R.id.button2))
				.setOnClickListener(new PromotionOfferLinkListener(this));
	}
}

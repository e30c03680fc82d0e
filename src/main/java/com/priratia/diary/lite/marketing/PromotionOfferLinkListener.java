package com.priratia.diary.lite.marketing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromotionOfferLinkListener implements View.OnClickListener {
	PromotionOfferLinkListener(PromotionOffer activity) {
		this.activity = activity;
	}

	final PromotionOffer activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(activity.getLinkUrl()));
		// When nothing can open the link, the exception is swallowed and the screen stays as it
		// is.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anf) {
			// no app available to open the link
		}
	}
}

package com.priratia.diary.lite.marketing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PromoteMedicationLinkListener implements View.OnClickListener {
	PromoteMedicationLinkListener(PromoteMedicationActivity activity) {
		this.activity = activity;
	}

	final PromoteMedicationActivity activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getLinkUrl()));
		// If no installed app handles ACTION_VIEW for this URL, the click is ignored instead of
		// crashing the activity.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anf) {
			// no app available to open the link
		}
	}
}

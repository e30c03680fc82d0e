package com.priratia.diary.lite.marketing;

import android.view.View;
import android.widget.Toast;

import com.priratia.diary.lite.R;

/**
 * Same lite-version message for the view button; no PDF is opened.
 */
final class PdfViewToastListener implements View.OnClickListener {
	PdfViewToastListener(PdfActivity activity) {
		this.activity = activity;
	}

	final PdfActivity activity;

	@Override
	public final void onClick(View v) {
		Toast.makeText(activity.getBaseContext(),
				activity.getString(R.string.lite_version_message3),
				Toast.LENGTH_SHORT).show();
	}
}

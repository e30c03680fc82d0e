package com.priratia.diary.lite.marketing;

import android.view.View;
import android.widget.Toast;

import com.priratia.diary.lite.R;

/**
 * Lite build: a click shows the lite-version message, and no PDF is created.
 */
final class PdfToastListener implements View.OnClickListener {
	PdfToastListener(PdfActivity activity) {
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

package com.priratia.diary.lite.marketing;

import android.os.Bundle;
import android.widget.Button;

import com.priratia.diary.lite.BaseActivity;
import com.priratia.diary.lite.R;

/**
 * Export screen of the lite build: both PDF buttons only show the lite-version toast, and nothing
 * is exported.
 */
public class PdfActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.export_pdf);

		setupActionBar(false, false);

		((Button) findViewById(R.id.pdf))
				.setOnClickListener(new PdfToastListener(this));

		((Button) findViewById(R.id.view_pdf))
				.setOnClickListener(new PdfViewToastListener(this));
	}
}

/*
 * Click handler that shows a short toast with the lite_version_message3 string, read from the
 * AddEntry screen's resources.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.Toast;

final class AddEntryLiteToastListenerB implements View.OnClickListener {

	final AddEntry entry;
	
	AddEntryLiteToastListenerB(final AddEntry _entry) {
		entry = _entry;
	}
	
	@Override
	public final void onClick(View v) {
        // The toast is the whole response: no field or screen state changes on click.
        Toast.makeText(entry.getBaseContext(), entry.getResources().getString(R.string.lite_version_message3), Toast.LENGTH_SHORT).show();
	}
}

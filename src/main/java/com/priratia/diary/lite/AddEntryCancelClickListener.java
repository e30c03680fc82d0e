/*
 * Closes the AddEntry screen when the cancel view is clicked, without calling any save method.
 */
package com.priratia.diary.lite;

import android.view.View;

final class AddEntryCancelClickListener implements View.OnClickListener {

	final AddEntry entry;
	
	AddEntryCancelClickListener(final AddEntry _entry) {
		entry = _entry;
	}
	
	@Override
	public final void onClick(View v) {
    	entry.finish();
	}
}

/*
 * Save button handler that stores the entry through AddEntry and then closes the screen.
 */
package com.priratia.diary.lite;

import android.view.View;

final class AddEntrySaveClickListener implements View.OnClickListener {

	final AddEntry entry;
	
	AddEntrySaveClickListener(final AddEntry _entry) {
		entry = _entry;
	}
	
	@Override
	public final void onClick(View v) {
		// Only a new entry triggers onEntryAdded after its save; an edit just saves.
		if (entry.editMode) {
			entry.saveEntry(true);
		} else {
			entry.saveEntry(false);
			entry.onEntryAdded();
		}

		entry.finish();
	}
}

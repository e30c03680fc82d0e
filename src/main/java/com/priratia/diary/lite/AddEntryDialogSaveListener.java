/*
 * Dialog button handler that saves the current entry through AddEntry and then closes that screen.
 */
package com.priratia.diary.lite;

import android.content.DialogInterface;

final class AddEntryDialogSaveListener implements DialogInterface.OnClickListener {

	final AddEntry entry;

	AddEntryDialogSaveListener(final AddEntry _entry) {
		entry = _entry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Edit mode saves the existing entry; a new entry is saved and then reported through
		// onEntryAdded, and only then does finish run.
		if (entry.editMode) {
			entry.saveEntry(true);
		} else {
			entry.saveEntry(false);
			entry.onEntryAdded();
		}

		entry.finish();

	}
}

/*
 * Dialog button handler that only finishes the AddEntry screen, so whatever was typed is left
 * unsaved.
 */
package com.priratia.diary.lite;

import android.content.DialogInterface;

final class AddEntryDialogDismissListener implements DialogInterface.OnClickListener {

	final AddEntry entry;

	AddEntryDialogDismissListener(final AddEntry _entry) {
		entry = _entry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		entry.finish();

	}
}

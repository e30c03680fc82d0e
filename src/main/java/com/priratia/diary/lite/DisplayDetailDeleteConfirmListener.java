/*
 * Confirmation handler that deletes the shown entry's row from tbl_entry, shows a deleted toast
 * and closes the detail screen.
 */
package com.priratia.diary.lite;

import android.content.DialogInterface;
import android.widget.Toast;

final class DisplayDetailDeleteConfirmListener implements DialogInterface.OnClickListener {

	final DisplayDetailActivity activity;

	DisplayDetailDeleteConfirmListener(final DisplayDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openDatabase();
		// The row is matched on the integer entryId; the database is opened just for this delete
		// and closed right after it.
		activity.database.deleteRows("tbl_entry", "id = "
				+ activity.entryId);

		activity.closeDatabase();
		Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}

/*
 * Toggles the display list between ascending and descending full_date order, reloads the table and
 * shows a toast.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.Toast;

final class DisplaySortDateListener implements View.OnClickListener {

	final DisplayActivity activity;
	
	DisplaySortDateListener(final DisplayActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		// An order with DESC after its first character, such as "full_date DESC" (index 10), turns
		// ascending; any other order turns descending.
		if (activity.sortOrder.indexOf("DESC") > 0) {
			activity.sortOrder = "full_date";
		} else {
			activity.sortOrder = "full_date DESC";
		}

		activity.populateTable();
        
        Toast.makeText(activity.getBaseContext(), activity.getResources().getText(R.string.sort_date),
                Toast.LENGTH_SHORT).show();
	}

}

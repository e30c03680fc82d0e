/*
 * Toggles the display list between ascending and descending severity_of_pain order, reloads the
 * table and shows a toast.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.Toast;

final class DisplaySortPainListener implements View.OnClickListener {

	final DisplayActivity activity;
	
	DisplaySortPainListener(final DisplayActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		// An order with DESC after its first character, such as "severity_of_pain DESC", turns
		// ascending; any other current order, whatever its column, turns descending.
		if (activity.sortOrder.indexOf("DESC") > 0) {
			activity.sortOrder = "severity_of_pain";
		} else {
			activity.sortOrder = "severity_of_pain DESC";
		}
		activity.populateTable();
        
        Toast.makeText(activity.getBaseContext(), activity.getResources().getText(R.string.sort_pain),
                Toast.LENGTH_SHORT).show();
	}

}

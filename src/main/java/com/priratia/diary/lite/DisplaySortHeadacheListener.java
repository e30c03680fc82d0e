/*
 * Toggles the display list between ascending and descending headache_type order, reloads the table
 * and shows a toast.
 */
package com.priratia.diary.lite;

import android.view.View;
import android.widget.Toast;

final class DisplaySortHeadacheListener implements View.OnClickListener {

	final DisplayActivity activity;
	
	DisplaySortHeadacheListener(final DisplayActivity _activity) {
		activity = _activity;
	}
	@Override
	public final void onClick(View v) {
		// An order with DESC after its first character, such as "headache_type DESC", turns
		// ascending; any other current order, whatever its column, turns descending.
		if (activity.sortOrder.indexOf("DESC") > 0) {
			activity.sortOrder = "headache_type";
		} else {
			activity.sortOrder = "headache_type DESC";
		}
		activity.populateTable();
        
        Toast.makeText(activity.getBaseContext(), activity.getResources().getText(R.string.sort_headache_type),
                Toast.LENGTH_SHORT).show();
	}
}

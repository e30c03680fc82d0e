/*
 * Click handler for one row of the display list; each instance keeps the id of its entry and opens
 * DisplayDetailActivity for it.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DisplayItemClickListener implements View.OnClickListener {

	final DisplayActivity activity;
	final int id;
	
	DisplayItemClickListener(final DisplayActivity _activity, final int _id) {
		id = _id;
		activity = _activity;
	}
	
	@Override
	public final void onClick(View v) {
		//
		// go to detail page
		//
		Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Intent myIntent = new Intent(v.getContext(), DisplayDetailActivity.class);
        myIntent.putExtras(bundle);
        // Request code 0 makes DisplayActivity's onActivityResult run when the detail screen
        // closes.
        activity.startActivityForResult(myIntent, 0);
	}

}

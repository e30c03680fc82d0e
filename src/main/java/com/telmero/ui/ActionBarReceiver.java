package com.telmero.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Acts only on this action with a SHOWPROGRESS extra of "VISIBLE" or "GONE"; any other value is
 * ignored.
 */
final class ActionBarReceiver extends BroadcastReceiver {
	
	final ActionBar actionBar;

	ActionBarReceiver(final ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {					
		String source = intent.getAction();
		if ("com.froggyware.telmero.INTENT_ACTION_BAR".equals(source)) {
			Bundle extras = intent.getExtras();
			String str = null;
			if (extras != null && (str = extras.getString("SHOWPROGRESS")) != null) {
				String message = "setProgressBarVisibility=" + str;
			    if (str != null && str.equals("VISIBLE")) {
			    	actionBar.setProgressVisibility(View.VISIBLE);
			    	// The swap happens only with a selected item; without one, VISIBLE changes
			    	// visibility only and GONE does nothing.
			    	if (actionBar.selectedItem != null) { //progress bar takes the item's place
			    		actionBar.removeItem(actionBar.itemSpacing);
			    		actionBar.progressBar.setVisibility(View.VISIBLE);
			    		actionBar.itemContainer.addView(actionBar.progressBar, actionBar.itemSpacing);
			    	}
			    } else if (str != null && str.equals("GONE")) {
			    	if (actionBar.selectedItem != null) { //item takes the progress bar's place again
			    		// Removing first and re-adding at itemSpacing puts the item back in the
			    		// same slot.
			    		actionBar.itemContainer.removeView(actionBar.progressBar);
			    		actionBar.addItem(actionBar.selectedItem, actionBar.itemSpacing);
			    		actionBar.setProgressVisibility(View.GONE);
			    	}
			    }				
			}
		}
	}
}

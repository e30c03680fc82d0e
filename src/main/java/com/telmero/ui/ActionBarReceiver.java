/*
 * Listens for the action bar's broadcast and swaps the selected item and the progress bar in the
 * bar's item container. An extra SHOWPROGRESS of VISIBLE removes the item at selectedItemIndex and
 * puts the progress bar in that slot; GONE reverses this. The swaps run only when the bar has a
 * selected item, and they rely on ActionBar's shared fields staying unchanged between the two
 * broadcasts.
 */
package com.telmero.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ActionBarReceiver extends BroadcastReceiver {
	
	final ActionBar actionBar;

	ActionBarReceiver(final ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {					
		String action = intent.getAction();
		// Other actions, and SHOWPROGRESS values other than VISIBLE or GONE, are ignored.
		if ("com.froggyware.telmero.INTENT_ACTION_BAR".equals(action)) {
			Bundle extras = intent.getExtras();
			String showProgress = null;
			if (extras != null && (showProgress = extras.getString("SHOWPROGRESS")) != null) {
			    if (showProgress != null && showProgress.equals("VISIBLE")) {
			    	actionBar.setProgressVisibility(View.VISIBLE);
			    	if (actionBar.selectedItem != null) { //progress bar takes the item's place
			    		actionBar.removeItem(actionBar.selectedItemIndex);
			    		actionBar.progressBar.setVisibility(View.VISIBLE);
			    		actionBar.itemContainer.addView(actionBar.progressBar, actionBar.selectedItemIndex);
			    	}
			    } else if (showProgress != null && showProgress.equals("GONE")) {
			    	if (actionBar.selectedItem != null) { //item takes the progress bar's place again
			    		// Removing first and re-adding at selectedItemIndex puts the item back in the
			    		// same slot.
			    		actionBar.itemContainer.removeView(actionBar.progressBar);
			    		actionBar.addItem(actionBar.selectedItem, actionBar.selectedItemIndex);
			    		actionBar.setProgressVisibility(View.GONE);
			    	}
			    }				
			}
		}
	}
}

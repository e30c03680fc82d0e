/*
 * Touch handler for one link row: a press tints the row with the pressed color, a cancel clears
 * it, and a release clears it and opens the URL through an ACTION_VIEW intent.
 */
package com.telmero.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telmero.ColorIds;

final class LinkTouchListener implements View.OnTouchListener {
	
	final LinkButtons owner;
	final RelativeLayout layout;
	final String url;
	final Context context;
	
	LinkTouchListener(final LinkButtons owner, final RelativeLayout layout, final String url, final Context context) {
		this.owner = owner;
		this.layout = layout;
		this.url = url;
		this.context = context;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(layout.getResources().getColor(ColorIds.linkPressed));
		} else if (event.getAction() ==  MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundDrawable(null);
		} else if (event.getAction() ==  MotionEvent.ACTION_UP) {
			layout.setBackgroundDrawable(null);
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// If no activity can handle the URI, the exception is logged and the touch ends
			// normally.
			try {
				context.startActivity(myIntent);  
			} catch (ActivityNotFoundException e) {
				Log.e("BUY", e.getMessage());
			}
		}
		// Consuming every event, ACTION_DOWN included, is what lets the later UP or CANCEL reach
		// this listener.
		return true;
	}
}

/*
 * Binds five link rows of an activity, looked up by id, to touch listeners that open a URL. The
 * four URLs come from the constructor, and the fifth row always gets the store link held in
 * marketUrl.
 */
package com.telmero.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.telmero.ViewIds;

/**
* apply proper UI to linked buttons,
* add special action on touch event
*
* widget id must be linked to xml
*/
public final class LinkButtons {
	
	private String primaryUrl;
	private String secondaryUrl;
	private String tertiaryUrl;
	private String quaternaryUrl;
	private String marketUrl = "market://details?id=com.example.app";
	
	public LinkButtons(String primaryUrl, String secondaryUrl, String tertiaryUrl, String quaternaryUrl) {
		this.primaryUrl = primaryUrl;
		this.secondaryUrl = secondaryUrl;
		this.tertiaryUrl = tertiaryUrl;
		this.quaternaryUrl = quaternaryUrl;
	}
		
	/**
	 * Each row gets its own listener, which also changes the row's background while pressed.
	 */
	private void bindTouch(Context context, RelativeLayout layout, String url) {
		layout.setOnTouchListener(new LinkTouchListener(this, layout, url, context));
	}
	
	/**
	 * Call only once the activity's layout holding these ids is set, since each lookup is used
	 * directly; each view is cast to RelativeLayout, so each id must name one.
	 */
	public final void attach(Activity activity) {
		final RelativeLayout primaryButton =  (RelativeLayout) activity.findViewById(ViewIds.primaryLink);
		final RelativeLayout tertiaryButton =  (RelativeLayout) activity.findViewById(ViewIds.tertiaryLink);
		final RelativeLayout secondaryButton =  (RelativeLayout) activity.findViewById(ViewIds.secondaryLink);
		final RelativeLayout quaternaryButton = (RelativeLayout) activity.findViewById(ViewIds.quaternaryLink);		
		final RelativeLayout market = (RelativeLayout) activity.findViewById(ViewIds.marketLink);
		bindTouch(activity, primaryButton, primaryUrl);
		bindTouch(activity, tertiaryButton, tertiaryUrl);		
		bindTouch(activity, secondaryButton, secondaryUrl);
		bindTouch(activity, quaternaryButton, quaternaryUrl);
		bindTouch(activity, market, marketUrl);
	}

}

/*
 * Re-exports view ids from the app's generated R class under names of its own: seven for the
 * action bar and its items, three image views and one web view. Each field holds the value of the
 * R.id field of the same name.
 */
package com.telmero;

import com.priratia.diary.lite.R;

/**
 * View ids of the telmero layouts, as ids of the app.
 */
public final class Ids {
	public static final int actionBarLogo = R.id.actionBarLogo;
	public static final int actionBarTitleLayout = R.id.actionBarTitleLayout;
	public static final int actionBarButton = R.id.actionBarButton;
	public static final int actionBarCustomView = R.id.actionBarCustomView;
	public static final int actionBarTitle = R.id.actionBarTitle;
	public static final int actionBarItems = R.id.actionBarItems;
	public static final int actionBarItemButton = R.id.actionBarItemButton;
	public static final int firstImage = R.id.firstImage;
	public static final int secondImage = R.id.secondImage;
	public static final int thirdImage = R.id.thirdImage;
	public static final int webView = R.id.webView;
}

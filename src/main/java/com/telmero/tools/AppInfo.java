package com.telmero.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Name and version of the app, read from the package manager.
 */
public final class AppInfo {

	public static String getName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}

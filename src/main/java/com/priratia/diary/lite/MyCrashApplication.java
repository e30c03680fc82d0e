/*
 * Starts ACRA crash reporting when the app process is created, unless the installed package's
 * label contains "test" in any letter case. The check and init run before super.onCreate, so
 * reporting is set up before the base class's own startup.
 */
package com.priratia.diary.lite;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class MyCrashApplication extends Application {
    private boolean isTestMode() {
        PackageManager packageManager = getPackageManager();
        try {
            String applicationName = packageManager.getApplicationLabel(packageManager.getApplicationInfo("com.priratia.diary.lite", PackageManager.GET_META_DATA)).toString();
            // Lowercasing makes the match case-insensitive, so a label like "Diary TEST" counts as
            // test mode.
            return applicationName.toLowerCase().indexOf("test") > -1;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("isTestMode", e.getMessage(), e);
            // A lookup failure is logged and treated as not test mode, so ACRA still starts.
            return false;
        }
    }

    @Override
    public void onCreate() {
        if (!isTestMode()) {
            ACRA.init(this);
        }
        super.onCreate();
    }
}

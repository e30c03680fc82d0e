/*
 * Builds a feedback email whose subject is the app name and version and whose body carries device
 * build details. It then lets the user choose a mail app.
 */
package com.priratia.diary.lite;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.telmero.tools.AppInfo;

final class SendFeedbackListener implements View.OnClickListener {

    final AboutActivity activity;
    
    SendFeedbackListener(AboutActivity _activity) {
        activity = _activity;
    }
    
    @Override
    public final void onClick(View view) {
        // Gather app info
        Context baseContext = activity.getBaseContext();
        // The app name and version make the subject.
        String subject = AppInfo.getName(baseContext) + " : " + AppInfo.getVersion(baseContext);
        // Gather phone info
        StringBuilder phoneInfo = new StringBuilder();
        // Each field starts on its own line, except the first, which opens the block without a
        // leading newline.
        phoneInfo.append("Brand: " + Build.BRAND);
        phoneInfo.append("\nProduct: " + Build.PRODUCT);
        phoneInfo.append("\nDevice: " + Build.DEVICE);
        phoneInfo.append("\nBoard: " + Build.BOARD);
        phoneInfo.append("\nID: " + Build.ID);
        
        // Build.VERSION.INCREMENTAL is added here and again in the block below, so it appears
        // twice in the body.
        phoneInfo.append("\nIncremental: " + Build.VERSION.INCREMENTAL);
        phoneInfo.append("\nType: " + Build.TYPE);
        phoneInfo.append("\nTags: " + Build.TAGS);
        phoneInfo.append("\nDisplay: " + Build.DISPLAY);
        
        phoneInfo.append("\nHardware: " + Build.HARDWARE);
        
        // These lines use a semicolon after the label rather than the colon used above.
        phoneInfo.append("\nRelease; " + Build.VERSION.RELEASE);
        phoneInfo.append("\nCODENAME; " + Build.VERSION.CODENAME);
        phoneInfo.append("\nINCREMENTAL; " + Build.VERSION.INCREMENTAL);
        phoneInfo.append("\nSDK_INT; " + Build.VERSION.SDK_INT);
        phoneInfo.append("\nMODEL; " + Build.MODEL);
        
        // Blank lines and a dashed rule come before the device details, which leaves space at the
        // top for the user's own message.
        String body = "\n\n\n------------------\n\n" + phoneInfo;

        // Create the message
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        
        // EXTRA_EMAIL takes an array of recipients, here a single address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "service@support.example" });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        // The MIME type controls which apps appear in the chooser.
        emailIntent.setType("text/html");
        // The chooser asks each time which app to use. Its title comes from the send_email string
        // resource.
        activity.startActivity(Intent.createChooser(emailIntent, activity.getResources().getString(R.string.send_email)));
        
    }
    
}

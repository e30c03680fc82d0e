package com.priratia.diary.lite;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Shows a pressed background on the email-PDF button while it is touched.
 */
final class EmailPdfTouchListener implements View.OnTouchListener {
    
    private final SettingsMenu menu;
    private final Button btn;
    private final Drawable pressedDrawable;
    private final Drawable releasedDrawable;
    
    /**
     * @param settingsMenu
     * @param emailBtn
     * @param background drawable shown while the button is pressed
     */
    EmailPdfTouchListener(SettingsMenu settingsMenu, Button emailBtn, Drawable background) {
        super();
        menu = settingsMenu;
        btn = emailBtn;
        pressedDrawable = background;
        // Always null, so releasing the button clears its background instead of restoring the
        // earlier one.
        releasedDrawable = null;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent evt) {
        // On press the pressed drawable is shown, then the menu's onUserAction is called.
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            btn.setBackgroundDrawable(pressedDrawable);
            menu.onUserAction();
        }
        // Cancel is handled along with up, so a drag off the button also clears the highlight.
        if (evt.getAction() == MotionEvent.ACTION_UP || evt.getAction() == MotionEvent.ACTION_CANCEL) {
            btn.setBackgroundDrawable(releasedDrawable);
        }
        // Returning false leaves the event unconsumed, so the click listener still runs.
        return false;
    }
}

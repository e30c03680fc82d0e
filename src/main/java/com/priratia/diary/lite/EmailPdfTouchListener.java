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
    private final Drawable hover;
    private final Drawable bg;
    
    /**
     * @param settingsMenu
     * @param emailBtn
     * @param background drawable shown while the button is pressed
     */
    EmailPdfTouchListener(SettingsMenu settingsMenu, Button emailBtn, Drawable background) {
        super();
        menu = settingsMenu;
        btn = emailBtn;
        hover = background;
        // Always null, so releasing the button clears its background instead of restoring the
        // earlier one.
        bg = null;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent evt) {
        // On press the hover drawable is shown, then the menu's static touch hook is called.
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            btn.setBackgroundDrawable(hover);
            menu.onUserAction();
        }
        // Cancel is handled along with up, so a drag off the button also clears the highlight.
        if (evt.getAction() == MotionEvent.ACTION_UP || evt.getAction() == MotionEvent.ACTION_CANCEL) {
            btn.setBackgroundDrawable(bg);
        }
        // Returning false leaves the event unconsumed, so the click listener still runs.
        return false;
    }
}

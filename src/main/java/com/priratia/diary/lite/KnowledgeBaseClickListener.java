/*
 * Opens the knowledge screen from the settings menu and resets the button's background on the way
 * out.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

final class KnowledgeBaseClickListener implements View.OnClickListener {

    private final Button btn;
    private final SettingsMenu menu;

    /**
     * @param settingsMenu
     * @param button
     */
    KnowledgeBaseClickListener(SettingsMenu settingsMenu, Button button) {
        super();
        menu = settingsMenu;
        btn = button;
    }

    @Override
    public final void onClick(View view) {
        // A null background is the same state SettingsMenu gives this button once onCreate
        // finishes.
        btn.setBackgroundDrawable(null);
        Intent i = new Intent(view.getContext(), KnowledgeActivity.class);
        // No flags are added, so each click pushes a new knowledge screen onto the back stack.
        menu.startActivity(i);
    }
    
}

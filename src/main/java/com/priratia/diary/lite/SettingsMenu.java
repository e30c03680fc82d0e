/*
 * Settings hub screen. Each button gets a click listener that opens a screen and a touch listener
 * that swaps in a shared pressed drawable. A migration button appears only while the
 * PREF_PAIN_EXTENDED preference is false, read once from the diary database during creation.
 */
package com.priratia.diary.lite;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.priratia.diary.lite.db.DiaryDatabase;

public class SettingsMenu extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_menu);        
        
        setupActionBar(false, false);
        
        // One drawable instance is shared by every touch listener below.
        Drawable pressedBackground = getResources().getDrawable(R.drawable.round_button_linear_reverse);
        
        Button knowledgeBase = (Button)findViewById(R.id.knowledgebase);
        knowledgeBase.setOnClickListener(new KnowledgeBaseClickListener(this, knowledgeBase));
        
        Button about = (Button)findViewById(R.id.about);
        about.setOnClickListener(new SettingsAboutClickListener(this, about));
        
        Button export = (Button)findViewById(R.id.export);
        export.setOnClickListener(new SettingsExportClickListener(this, export));
        
        Button settings = (Button)findViewById(R.id.settings);
        settings.setOnClickListener(new SettingsPreferencesClickListener(this, settings));
        
        Button emailBtn = (Button)findViewById(R.id.email_pdf);
        emailBtn.setOnClickListener(new SettingsPdfClickListener(this, emailBtn));
        
        // Touch listeners are added after the click listeners. A touch listener that returns
        // false, as EmailPdfTouchListener does, still lets the click reach its click listener.
        knowledgeBase.setOnTouchListener(new SettingsKnowledgeBaseTouchListener(this, knowledgeBase, pressedBackground));
        
        about.setOnTouchListener(new SettingsAboutTouchListener(this, about, pressedBackground));
        
        export.setOnTouchListener(new SettingsExportTouchListener(this, export, pressedBackground));
        
        settings.setOnTouchListener(new SettingsPreferencesTouchListener(this, settings, pressedBackground));
        
        emailBtn.setOnTouchListener(new EmailPdfTouchListener(this, emailBtn, pressedBackground));
        
        // The database is opened only to read one preference and closed again right away.
        DiaryDatabase db = new DiaryDatabase(this);        
        db.open();
        // The tables are created before the read, so getPreference has a table to query on first
        // start.
        db.createTables();
        // Falls back to false when the preference is missing, which makes the migration button
        // visible on a fresh database.
        boolean painExtended = db.getPreference("PREF_PAIN_EXTENDED", false);
        db.close();
        
        Button migration = (Button) findViewById(R.id.migration);
        // Only this branch attaches listeners. When the button is hidden with GONE, it gets
        // neither a click nor a touch listener.
        if (painExtended==false) {
            migration.setVisibility(View.VISIBLE);
            migration.setOnClickListener(new SettingsMigrationClickListener(this));
            migration.setOnTouchListener(new SettingsButtonHighlightListener(this, migration, pressedBackground));
        } else {
            findViewById(R.id.migration).setVisibility(View.GONE);
        }
        
        // Clearing all five backgrounds gives the buttons their released look. This matches the
        // null that EmailPdfTouchListener and KnowledgeBaseClickListener set later.
        knowledgeBase.setBackgroundDrawable(null);
        about.setBackgroundDrawable(null);
        export.setBackgroundDrawable(null);
        settings.setBackgroundDrawable(null);
        emailBtn.setBackgroundDrawable(null);
    }
    
    /**
     * Does no more than call super.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}

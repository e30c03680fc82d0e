package com.priratia.diary.lite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.priratia.diary.lite.db.DiaryDatabase;
import com.shared.links.LinkProvider;
import com.telmero.sound.SoundManager;
import com.telmero.tools.SecureBaseActivity;
import com.telmero.ui.ActionBar;

/**
 * Common base of the diary's screens: the database, the action bar, the navigation buttons,
 * sounds and the links to the market.
 */
public class BaseActivity extends SecureBaseActivity {

    /** Market page of the full version. */
    private static final String MARKET_URL = "market://details?id=com.priratia.diary";
    /** Market page of this app. */
    private static final String REVIEW_URL = "market://details?id=com.priratia.diary.lite";

    public DiaryDatabase database;
    String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityName = getClass().getSimpleName();
        database = new DiaryDatabase(this);
        SoundManager.init(getApplicationContext());
        SoundManager.loadSound("buttonClick", R.raw.button_click);
        SoundManager.loadSound("frogSound", R.raw.frog_sound);
        // "soundOff" holds the checked state of the sound preference: true means sound on.
        SoundManager.getInstance().setEnabled(getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("soundOff", true));
    }

    /**
     * Opens the database with both tables and every column that readEntry reads.
     */
    public final void openDatabase() {
        database.open();
        database.createTables();
        database.migrate();
        database.open();
    }

    public final void closeDatabase() {
        database.close();
    }

    final void openActivity(Context context, Class target) {
        startActivity(new Intent(context, target));
    }

    public void onUserAction() {
        if (SoundManager.getSoundId("buttonClick") != null) {
            SoundManager.getInstance().playSound("buttonClick");
        }
    }

    /**
     * Titles the layout's action bar with the screen's title, makes its logo and title lead back
     * to the diary, and adds the charts and settings items.
     */
    protected final void setupActionBar(boolean charts, boolean settings) {
        ActionBar bar = (ActionBar) findViewById(R.id.actionbar);
        bar.setTitle(getTitle());
        bar.setLogoClickListener(new BaseNavigateToDiaryListener(this));
        if (settings) {
            bar.addItem(new BaseSettingsNavItem(this), 0);
        }
        if (charts) {
            bar.addItem(new BaseChartsNavItem(this), 0);
        }
    }

    /**
     * The action bar, and the screen's buttons to add an entry, list the entries and open the
     * charts.
     */
    final void setupNavigation() {
        setupActionBar(true, true);
        MenuNavigator navigator = new MenuNavigator();
        findViewById(R.id.navAddEntry).setOnClickListener(new AddEntryNavListener(navigator, this));
        findViewById(R.id.navDisplay).setOnClickListener(new DisplayNavListener(navigator, this));
        findViewById(R.id.navCharts).setOnClickListener(new ChartsNavListener(navigator, this));
    }

    /** The date format chosen in the preferences. */
    protected final String getDatePattern() {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("dateformat", "dd-MM-yyyy");
    }

    final String getMarketUrl() {
        return MARKET_URL;
    }

    final String getReviewUrl() {
        return REVIEW_URL;
    }

    public final String getLinkUrl() {
        return LinkProvider.getUrl();
    }

    final boolean isDebugMode() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

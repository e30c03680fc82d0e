/*
 * Robolectric tests of PreferencesActivity. start() builds the screen, and click() taps a
 * preference's row the way a user would. The tests check the stored values and summaries, the date
 * format, and the reset and test-data options. Test mode is entered by renaming the installed app
 * so its label contains "Test". countEntries() opens the diary database to count its entries.
 */
package com.priratia.diary.lite.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.db.DiaryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /** Taps the preference's row of the list, as the user does. */
    private static PreferencesActivity start() {
        return Robolectric.buildActivity(PreferencesActivity.class).setup().get();
    }

    /**
     * The row is matched by identity with the Preference object, and performItemClick is given the
     * row index as both position and id. An unknown key matches no row, so nothing is clicked.
     */
    private static void click(PreferencesActivity activity, String key) {
        ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) == activity.findPreference(key)) {
                activity.getListView().performItemClick(null, i, i);
            }
        }
    }

    private static int countEntries() {
        // A new DiaryDatabase is opened on the application and closed again, so no connection
        // stays open between assertions.
        DiaryDatabase db = new DiaryDatabase(RuntimeEnvironment.getApplication()).open();
        int count = db.countRows("tbl_entry");
        db.close();
        return count;
    }

    @Test
    public void soundAndSplashStoreTheirValuesAndSummaries() {
        PreferencesActivity prefs = start();
        SharedPreferences stored = prefs.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        assertEquals(prefs.getString(R.string.pref_sound_on_desc), prefs.findPreference("soundCheckBox").getSummary());

        click(prefs, "soundCheckBox");
        // The default is true, so false here means the click stored the value explicitly.
        assertFalse(stored.getBoolean("soundOff", true));
        assertEquals(prefs.getString(R.string.pref_sound_off_desc), prefs.findPreference("soundCheckBox").getSummary());

        click(prefs, "splashScreenCheckbox");
        assertFalse(stored.getBoolean("splashOff", true));
        assertEquals(prefs.getString(R.string.pref_splashscreen_off_desc), prefs.findPreference("splashScreenCheckbox").getSummary());
    }

    @Test
    public void chosenDateFormatIsStoredWhereTheScreensReadIt() {
        PreferencesActivity prefs = start();
        click(prefs, "dateformat");
        ShadowLooper.idleMainLooper();
        // The third entry of the date-format dialog must store "yyyy-MM-dd". It goes to the
        // default shared preferences, not the "preferences" file the other tests read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("yyyy-MM-dd", PreferenceManager.getDefaultSharedPreferences(prefs).getString("dateformat", null));
    }

    @Test
    public void outsideTestModeResetShowsTheLiteMessage() {
        PreferencesActivity prefs = start();
        click(prefs, "resetDatabasePref");
        assertEquals(prefs.getString(R.string.lite_version_message3), ShadowToast.getTextOfLatestToast());
        // Outside test mode, the test-data option is also disabled.
        assertFalse(prefs.findPreference("testDataPref").isEnabled());
    }

    @Test
    public void inTestModeTestDataResetAndResetLimitsWork() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the test renames the installed app, so that its label contains "test".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = "Headache Diary Test";
        PreferencesActivity prefs = start();

        click(prefs, "testDataPref");
        // One click of the test-data option inserts 50 entries.
        assertEquals(50, countEntries());

        click(prefs, "resetDatabasePref");
        // Reset asks for confirmation first; the positive button empties the entries table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, countEntries());
        SharedPreferences limits = app.getSharedPreferences("DIARY_LITE", Context.MODE_PRIVATE);
        // Reset also stores an entry limit of 10. The 0 default would show the key as missing.
        assertEquals(10, limits.getInt("ENTRY_LIMIT", 0));

        click(prefs, "testResetLimitPref");
        // The reset-limit option removes the key rather than storing a new value.
        assertFalse(limits.contains("ENTRY_LIMIT"));
    }
}

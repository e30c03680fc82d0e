/*
 * Robolectric tests for the launch flow: the splash, the diary's first-run intro and navigation,
 * the action bar, intro paging, the exit screen and sound effects. Three helpers carry the common
 * steps: setPreference writes flags into the shared "preferences" file, nextStarted names whatever
 * activity or URL was started, and touch sends raw motion events. Several tests build a second
 * activity after changing state to show the effect of a stored flag.
 */
package com.priratia.diary.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmero.sound.SoundManager;
import com.telmero.ui.DragableSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * commit() writes synchronously, so an activity built right after this call already reads the
     * new value.
     */
    private static void setPreference(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }

    /**
     * Returns the component class name, or the data string for intents with no component (such as
     * the market URL), or null when nothing was started.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private static void touch(View view, int action, float x) {
        // Both the down time and the y coordinate are fixed (0 and 10); only the action and x
        // vary, which is all the swipe and touch checks need.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void splashFlipsToTheDiaryOrOpensItAtOnceWhenOff() {
        // By default the splash stays open until the looper is idled three seconds; only then does
        // it start the diary and finish.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(DiaryActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        // With splashOff stored as false, a new splash starts the diary and finishes without any
        // idling.
        setPreference("splashOff", false);
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(DiaryActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void diaryShowsTheIntroOnceItsButtonsOpenTheirScreensAndBackLeaves() {
        // The first diary launch opens the intro; a second build in the same test starts nothing,
        // so the intro shows only once.
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), nextStarted(diary));
        diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        assertNull(nextStarted(diary));

        diary.findViewById(R.id.navAddEntry).performClick();
        assertEquals(AddEntry.class.getName(), nextStarted(diary));
        diary.findViewById(R.id.navDisplay).performClick();
        assertEquals(DisplayActivity.class.getName(), nextStarted(diary));
        diary.findViewById(R.id.navCharts).performClick();
        assertEquals(com.priratia.diary.lite.charts.ChartsMenu.class.getName(), nextStarted(diary));
        // Besides the bottom nav buttons, the diary's chart view also opens ChartActivity.
        diary.findViewById(R.id.diaryChart).performClick();
        assertEquals(ChartActivity.class.getName(), nextStarted(diary));

        // Back on the diary opens the exit screen and finishes the diary.
        diary.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ExitAppActivity.class.getName(), nextStarted(diary));
        assertTrue(diary.isFinishing());
    }

    @Test
    public void actionBarItemsOpenChartsAndSettingsAndTheLogoTheDiary() {
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // Discards the intro intent from the first launch, so later nextStarted calls see only the
        // clicks below.
        shadowOf(diary).getNextStartedActivity();
        assertEquals(diary.getTitle(), ((TextView) diary.findViewById(R.id.actionBarTitle)).getText());
        ViewGroup items = diary.findViewById(R.id.actionBarItems);
        // The first action bar item opens the charts menu and the second the settings menu; the
        // logo restarts the diary and finishes this one.
        items.getChildAt(0).performClick();
        assertEquals(com.priratia.diary.lite.charts.ChartsMenu.class.getName(), nextStarted(diary));
        items.getChildAt(1).performClick();
        assertEquals(SettingsMenu.class.getName(), nextStarted(diary));
        diary.findViewById(R.id.actionBarLogo).performClick();
        assertEquals(DiaryActivity.class.getName(), nextStarted(diary));
        assertTrue(diary.isFinishing());
    }

    @Test
    public void introSwipesThroughItsPagesWithTheDotsAndLeadsOn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        DragableSpace pages = intro.findViewById(R.id.details);
        // Width is only non-zero because setup() has laid the view out; the swipe coordinates are
        // derived from it.
        int width = pages.getWidth();
        assertTrue(width > 0);
        // Dragging from 10 px inside the right edge to x = 10 moves right-to-left across most of
        // the width, which turns to page 1; the dots then show dot1 empty and dot2 full.
        touch(pages, MotionEvent.ACTION_DOWN, width - 10);
        touch(pages, MotionEvent.ACTION_MOVE, width / 2);
        touch(pages, MotionEvent.ACTION_MOVE, 10);
        touch(pages, MotionEvent.ACTION_UP, 10);
        assertEquals(1, pages.getCurrentPage());
        assertEquals(R.drawable.dot_empty, shadowOf(((ImageView) intro.findViewById(R.id.dot1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dot_full, shadowOf(((ImageView) intro.findViewById(R.id.dot2)).getDrawable()).getCreatedFromResId());

        // button2 sends the market URL as an intent with no component, and button1 moves on to the
        // diary and finishes the intro.
        intro.findViewById(R.id.button2).performClick();
        assertEquals(intro.getMarketUrl(), nextStarted(intro));
        intro.findViewById(R.id.button1).performClick();
        assertEquals(DiaryActivity.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void exitScreenClosesOrOpensTheMarket() {
        // A fresh exit screen is built for each button, since button1 and button1a both finish the
        // activity they are on.
        for (int id : new int[] {R.id.button1, R.id.button1a}) {
            ExitAppActivity exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
            exit.findViewById(id).performClick();
            assertTrue(exit.isFinishing());
        }
        // button2 and button2a open the market URL but leave the exit screen open.
        for (int id : new int[] {R.id.button2, R.id.button2a}) {
            ExitAppActivity exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
            exit.findViewById(id).performClick();
            assertEquals(exit.getMarketUrl(), nextStarted(exit));
            assertFalse(exit.isFinishing());
        }
    }

    @Test
    public void soundsPlayOnTouchAndAtTheFlipUnlessTurnedOff() throws Exception {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // After the splash's three-second wait the frog sound must have played through
        // SoundManager's static pool.
        Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The pool is a private static field, hence the reflection and the null receiver in get.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));
        // Polls up to 40 times at 50 ms, two seconds in total, before asserting the frog sound
        // played.
        for (int i = 0; i < 40 && !pool.wasResourcePlayed(R.raw.frog_sound); i++) {
            Thread.sleep(50);
        }
        assertTrue(pool.wasResourcePlayed(R.raw.frog_sound));

        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // A touch-down on a nav button alone must play the click, without a full click.
        touch(diary.findViewById(R.id.navDisplay), MotionEvent.ACTION_DOWN, 10);
        assertTrue(pool.wasResourcePlayed(R.raw.button_click));

        // Clears the record of played sounds so the next check sees only plays from the new diary.
        pool.clearPlayed();
        // With soundOff stored as false, a new diary's touch must play no click.
        setPreference("soundOff", false);
        diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        touch(diary.findViewById(R.id.navDisplay), MotionEvent.ACTION_DOWN, 10);
        assertFalse(pool.wasResourcePlayed(R.raw.button_click));
    }
}

/*
 * Robolectric tests for the lite app's promotion receiver, its offer and review screens, and
 * crash-reporting startup. ClockRunner instruments PromotionBroadCastReceiver and adds the Clock
 * interceptor, so the receiver's Calendar.getInstance() calls return whatever Calendar the test
 * put in Clock.now. broadcast() and fireAlarmAt() set that time, then drain the main looper.
 * posted(), alarm() and sentDate() then read the notification, the alarm and the stored send time.
 * realClock() clears the time after each test, so no test inherits another's clock.
 */
package com.priratia.diary.lite.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.priratia.diary.lite.MyCrashApplication;
import com.priratia.diary.lite.R;
import com.priratia.diary.lite.ReviewUsActivity;
import com.telmero.ReviewActivity;

import org.acra.ACRA;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.Function;
import org.robolectric.util.ReflectionHelpers;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(MarketingTest.ClockRunner.class)
public class MarketingTest {
    /**
     * The action that the scheduled alarm's PendingIntent carries; the promotion test checks the
     * saved intent against it.
     */
    static final String EVENT = "com.priratia.diary.lite.PROMOTION_EVENT";

    /** Robolectric, with Calendar.getInstance() of the receiver answered by {@link Clock}. */
    public static final class ClockRunner extends RobolectricTestRunner {
        public ClockRunner(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            // The runner's own interceptors are copied and kept, and Clock is added alongside
            // them.
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new Clock());
            return all;
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Adding the receiver as an instrumented class routes its calls to
            // Calendar.getInstance() through the interceptors, and so to Clock.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .addInstrumentedClass(PromotionBroadCastReceiver.class.getName()).build();
        }
    }

    /** The time a test set in {@code now}, or the JVM's clock when it set none. */
    public static final class Clock extends Interceptor {
        /**
         * Static, because the interceptor answers through the static getInstance(). broadcast()
         * and fireAlarmAt() set it, and realClock() resets it to null.
         */
        static Calendar now;

        public Clock() {
            super(new MethodRef(Calendar.class, "getInstance"));
        }

        static Calendar getInstance() {
            // Each call gets a fresh clone, so the receiver can move its copy (to the next alarm,
            // say) while the test's time stays put. For example, repeated calls at at(12, 10, 0,
            // 0) all start at 10:00:00.
            return now == null ? Calendar.getInstance() : (Calendar) now.clone();
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // Both ways Robolectric may divert the call end in the same getInstance(), and the
            // call's arguments are ignored.
            return (theClass, value, params) -> getInstance();
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // The type is the intercepted call's own type. Clock declares only a no-argument
            // getInstance(), so only the ()Calendar form is found here.
            return MethodHandles.lookup().findStatic(Clock.class, "getInstance", type);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void realClock() {
        Clock.now = null;
    }

    static Calendar at(int day, int hour, int minute, int second) {
        // Month constants are zero-based, so at(12, 20, 0, 1) is 12 May 2012 at 20:00:01 local
        // time. 12 and 13 May 2012 were a Saturday and a Sunday.
        return new GregorianCalendar(2012, Calendar.MAY, day, hour, minute, second);
    }

    /** Sends the broadcast at the given time (null: the real clock) to the receivers of the manifest. */
    void broadcast(String action, Calendar now) {
        Clock.now = now;
        // The implicit intent reaches the receivers declared in the manifest. Idling the main
        // looper runs their queued onReceive before the assertions.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    Notification posted() {
        // Null when nothing was posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(34567811);
    }

    ScheduledAlarm alarm() {
        // Null when no alarm is scheduled.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    void fireAlarmAt(Calendar now) {
        Clock.now = now;
        // The clock is set before firing, so the receiver sees the late time.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    long sentDate() {
        // 0 is the default, meaning no offer has been recorded as sent.
        return app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getLong("MARKETING_NOTIFICATION_SENT_DATE", 0);
    }

    @Test
    public void receiverDoesNothingOutsideItsWindow() {
        // Boot and the event at the real clock (long past May 2012), and the event at 23:58 on the
        // 11th, must leave no notification, no alarm and no send time.
        broadcast(Intent.ACTION_BOOT_COMPLETED, null);
        broadcast(EVENT, null);
        broadcast(EVENT, at(11, 23, 58, 0));
        assertNull(posted());
        assertNull(alarm());
        assertEquals(0, sentDate());
    }

    @Test
    public void promotionEventPostsTheOfferAndSchedulesTheNextOne() throws Exception {
        broadcast(EVENT, at(12, 10, 0, 0));
        Notification notification = posted();
        assertEquals(R.drawable.ic_status_percent, notification.getSmallIcon().getResId());
        assertEquals("Headache Diary Lite", notification.tickerText);
        assertEquals("Headache Diary Lite", shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.weekend_promotion), shadowOf(notification).getContentText());
        // The send time stored is the receiver's clock at posting, to the millisecond.
        assertEquals(at(12, 10, 0, 0).getTimeInMillis(), sentDate());
        ScheduledAlarm alarm = alarm();
        // Posting at 10:00 on the 12th schedules the next event for 20:00:01 the same day.
        assertEquals(at(12, 20, 0, 1).getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(EVENT, shadowOf(alarm.operation).getSavedIntent().getAction());

        // Tapping the notification sends its content intent, which must open PromotionOffer with
        // the marketing extra set.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(PromotionOffer.class.getName(), tapped.getComponent().getClassName());
        assertTrue(tapped.getBooleanExtra("MARKETING_NOTIFICATION", false));

        // the alarm fires (a second late): the next is at 20:00:01 on the 13th, and after that one none
        fireAlarmAt(at(12, 20, 0, 2));
        assertEquals(at(13, 20, 0, 1).getTimeInMillis(), alarm().triggerAtTime);
        fireAlarmAt(at(13, 20, 0, 2));
        assertNull(alarm());
        // The stored send time follows the latest post.
        assertEquals(at(13, 20, 0, 2).getTimeInMillis(), sentDate());

        // nothing once the full version is installed
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        PackageInfo full = new PackageInfo();
        full.packageName = "com.priratia.diary";
        shadowOf(app.getPackageManager()).installPackage(full);
        // This is the same time that posted an offer above, so only the installed package explains
        // the silence.
        broadcast(EVENT, at(12, 10, 0, 0));
        assertNull(posted());
        assertNull(alarm());
    }

    @Test
    public void bootSchedulesTheAlarmBeforeTheTwelfth() {
        // Booting at 10:00 on the 11th schedules an alarm for 00:00:01 on the 12th and posts
        // nothing.
        broadcast(Intent.ACTION_BOOT_COMPLETED, at(11, 10, 0, 0));
        assertEquals(at(12, 0, 0, 1).getTimeInMillis(), alarm().triggerAtTime);
        assertNull(posted());

        // once an offer was sent, the same alarm moves to 20:00:01
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putLong("MARKETING_NOTIFICATION_SENT_DATE", at(11, 23, 59, 0).getTimeInMillis()).commit();
        // Booting at 23:59:30 after a recorded send now schedules 20:00:01 on the 12th instead.
        broadcast(Intent.ACTION_BOOT_COMPLETED, at(11, 23, 59, 30));
        assertEquals(at(12, 20, 0, 1).getTimeInMillis(), alarm().triggerAtTime);
    }

    @Test
    public void offerAndMedicationButtonsOpenTheLink() {
        // setup() runs the activity through create, start and resume, so its views and click
        // listeners exist.
        Activity offer = Robolectric.buildActivity(PromotionOffer.class).setup().get();
        assertEquals(app.getString(R.string.weekend_promotion), ((TextView) offer.findViewById(R.id.text)).getText().toString());
        offer.findViewById(R.id.button2).performClick();
        Intent opened = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // This is LinkProvider's default when the system property links.url is unset.
        assertEquals("http://www.example.com/", opened.getDataString());

        Activity medication = Robolectric.buildActivity(PromoteMedicationActivity.class).setup().get();
        medication.findViewById(R.id.button2).performClick();
        assertEquals("http://www.example.com/", shadowOf(medication).getNextStartedActivity().getDataString());
    }

    @Test
    public void reviewScreensShowThePageKeepLinksInsideAndGoBackFirst() {
        Activity reviewUs = Robolectric.buildActivity(ReviewUsActivity.class).setup().get();
        // ReviewUsActivity loads the market page of the lite package.
        browse(reviewUs, (WebView) reviewUs.findViewById(R.id.webview), "http://market.android.com/details?id=com.priratia.diary.lite");

        // ReviewActivity loads whatever page the "url" extra names.
        Intent intent = new Intent(app, ReviewActivity.class).putExtra("url", "http://www.example.com/review");
        Activity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        browse(review, (WebView) review.findViewById(R.id.webView), "http://www.example.com/review");
    }

    static void browse(Activity activity, WebView webView, String page) {
        ShadowWebView web = shadowOf(webView);
        assertEquals(page, web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // A true result means the client handled the link itself. The link loads in the same view,
        // as the next assertion checks.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.example.com/link"));
        assertEquals("http://www.example.com/link", web.getLastLoadedUrl());

        // the shadow keeps no history of its own: give it the two pages the real view would hold
        web.pushEntryToHistory(page);
        web.pushEntryToHistory("http://www.example.com/link");
        // With two pages in history, the first back press calls goBack() once and leaves the
        // activity running.
        pressBack(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(page, webView.getOriginalUrl());
        assertFalse(activity.isFinishing());
        // With only the first page left, the second back press finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    static void pressBack(Activity activity) {
        // Both halves of the key press are sent, as a device would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void crashReportingStartsUnlessTheLabelSaysTest() {
        MyCrashApplication crashApp = (MyCrashApplication) app;
        // Clearing ACRA's static state lets onCreate() initialise it again within the same
        // process.
        stopAcra();
        crashApp.onCreate();
        assertNotNull(ACRA.getErrorReporter());

        stopAcra();
        // A label containing "Test" must keep onCreate() from starting ACRA. getErrorReporter()
        // then throws IllegalStateException, which the empty catch accepts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = "Headache Diary Test";
        crashApp.onCreate();
        try {
            ACRA.getErrorReporter();
            fail("ACRA started");
        } catch (IllegalStateException notStarted) {
        }
    }

    static void stopAcra() {
        // Both are private static fields of ACRA, so reflection is needed to reset them.
        ReflectionHelpers.setStaticField(ACRA.class, "mApplication", null);
        ReflectionHelpers.setStaticField(ACRA.class, "errorReporterSingleton", null);
    }
}

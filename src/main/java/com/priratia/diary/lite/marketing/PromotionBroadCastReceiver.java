package com.priratia.diary.lite.marketing;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.priratia.diary.lite.R;

import java.util.Calendar;
import java.util.List;

/**
 * Posts a one-off weekend promotion notification. It handles its own PROMOTION_EVENT alarm and
 * boot completion, only when the market resource is "google".
 */
public class PromotionBroadCastReceiver extends BroadcastReceiver {

	private Context context;

	/**
	 * Alarms do not survive a reboot, which is why BOOT_COMPLETED schedules again. The same action
	 * and request code mean a new alarm replaces the pending one.
	 */
	private void scheduleAlarm(Calendar scheduled) {
		Intent intent = new Intent("com.priratia.diary.lite.PROMOTION_EVENT");

		PendingIntent sender = PendingIntent.getBroadcast(context, 999822112,
				intent, 0);

		// Get the AlarmManager service
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, scheduled.getTimeInMillis(), sender);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept for scheduleAlarm, which takes no context parameter.
		this.context = context;

		String action = intent.getAction();
		if (action != null) {

			// only for the google market
			String market = context.getResources().getString(R.string.market);
			if (market.equals("google")) {

				// don't advertise if the full version is already installed
				PackageManager manager = context.getPackageManager();
				// If any package is named com.priratia.diary, the method returns early, so there is
				// neither a notification nor a new alarm.
				List<PackageInfo> packages = manager.getInstalledPackages(0);
				for (int i = 0; i < packages.size(); i++) {
					PackageInfo package1 = packages.get(i);
					if (package1.packageName.equals("com.priratia.diary")) {
						return;
					}
				}

				Calendar now = null;
				Calendar scheduled = null;
				Calendar eventDate1 = null;
				Calendar eventDate2 = null;

				if (action
						.equals("com.priratia.diary.lite.PROMOTION_EVENT")) {
					now = Calendar.getInstance();
					eventDate1 = Calendar.getInstance();
					// The notification window runs from eventDate2 (23:58:01 on the 11th) to
					// eventDate1 (00:00:01 on the 14th). Outside it nothing is posted and no alarm
					// is set again.
					eventDate1.set(2012, Calendar.MAY, 14, 0, 0, 1);

					if (now.after(eventDate1)) {
						return;
					} else {
						eventDate2 = Calendar.getInstance();
						eventDate2.set(2012, Calendar.MAY, 11, 23, 58, 1);

						if (now.before(eventDate2)) {
							return;
						}

						SharedPreferences preferences = context
								.getSharedPreferences(
										"preferences",
										Context.MODE_PRIVATE);
						Editor editor = preferences.edit();
						// The send time is stored before posting, so a later boot schedules from
						// it rather than from the window start.
						editor.putLong(
								"MARKETING_NOTIFICATION_SENT_DATE",
								now.getTimeInMillis());
						editor.commit();

						NotificationManager nm = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						int icon = R.drawable.ic_status_percent;
						CharSequence tickerText = context.getResources()
								.getString(R.string.app_name);
						long when = System.currentTimeMillis();
						Intent offerIntent = new Intent(context,
								PromotionOffer.class);
						offerIntent.putExtra(
								"MARKETING_NOTIFICATION",
								true);

						PendingIntent pendingIntent = PendingIntent
								.getActivity(
										context,
										588265914,
										offerIntent, 0);
						CharSequence contentText = context.getResources()
								.getString(R.string.weekend_promotion);
						Notification notification = new Notification.Builder(
								context).setSmallIcon(icon)
								.setTicker(tickerText).setWhen(when)
								.setContentTitle(tickerText)
								.setContentText(contentText)
								.setContentIntent(pendingIntent).build();
						// The fixed notification id means a second post replaces the first rather
						// than adding another.
						nm.notify(
								34567811,
								notification);

						// The next alarm is at 20:00:01 on the 12th. If that has passed, it moves
						// to the same time on the 13th; if both have passed, no alarm is set.
						eventDate1.set(2012, Calendar.MAY, 12, 20, 0, 1);
						if (now.after(eventDate1)) {
							// set the alarm for the next day
							eventDate1.add(Calendar.DAY_OF_YEAR, 1);
							if (now.after(eventDate1)) {
								return;
							}
						}

						scheduled = eventDate1;
					}

				} else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
					now = Calendar.getInstance();
					eventDate1 = Calendar.getInstance();
					eventDate1.set(2012, Calendar.MAY, 12, 0, 0, 1);

					// event time is passed
					if (now.after(eventDate1)) {
						return;
					}

					SharedPreferences preferences = context
							.getSharedPreferences(
									"preferences",
									Context.MODE_PRIVATE);
					long lastScheduledTime = preferences
							.getLong(
									"MARKETING_NOTIFICATION_SENT_DATE",
									0);
					// 0 is the default when nothing was stored, meaning no notification has been
					// sent yet.
					if (lastScheduledTime > 0) {
						Calendar lastSchedule = Calendar.getInstance();
						lastSchedule.setTimeInMillis(lastScheduledTime);

						// After a send, the boot alarm moves from 00:00:01 to 20:00:01 on the
						// 12th, or to the 13th if the last send was later than that.
						eventDate1.set(Calendar.HOUR_OF_DAY, 20);
						if (!lastSchedule.after(eventDate1)) {
							scheduled = eventDate1;
						} else {
							// set the alarm for the next day
							eventDate1.add(Calendar.DAY_OF_YEAR, 1);
							if (lastSchedule.after(eventDate1)) {
								return;
							}
							scheduled = eventDate1;
						}

						// schedule alarm
						scheduleAlarm(scheduled);
						// Returns so the shared scheduleAlarm call below does not run a second
						// time.
						return;
					}
					scheduled = eventDate1;
				} else {
					return;
				}

				// schedule alarm
				scheduleAlarm(scheduled);
			}
		}
	}
}

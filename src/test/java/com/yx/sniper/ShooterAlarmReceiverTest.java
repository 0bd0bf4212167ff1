/*
 * Checks ShooterAlarmReceiver, which on a broadcast reads background timers from the
 * "com.yx.sniper" prefs and posts a notification for each one that is due. BG_TIMER_KEYS holds a
 * comma-separated list of timer keys. Each key holds a leading field and a start time in
 * milliseconds, and the energy timer also reads ENERGY_MAX and ENERGY_CURRENT. Notifications are
 * looked up by their title string id. NotificationHelper's manager is cleared before each test.
 */
package com.yx.sniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.rediron.sniper.R;
import com.yx.general.NotificationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** The background notifications, posted from the timers that Unity saved in the prefs. */
@RunWith(RobolectricTestRunner.class)
public class ShooterAlarmReceiverTest {
	private static final long MINUTE = 60 * 1000;
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
	private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
	/**
	 * Read once per test, so every timer time is relative to the same instant.
	 */
	private final long now = System.currentTimeMillis();

	@Before
	public void forgetTheManagerOfAnEarlierTest() {
		NotificationHelper.clearNotification(app);
	}

	/**
	 * The list string is also used as the pref key, so this helper only suits a list of one key.
	 * Each call also resets energy to 2 of 5.
	 */
	private void timers(String keys, String value) {
		prefs.edit().putString("BG_TIMER_KEYS", keys).putString(keys, value).putInt("ENERGY_MAX", 5).putInt("ENERGY_CURRENT", 2).commit();
	}

	/**
	 * Calls the receiver directly, without the alarm. It returns all notifications posted so far,
	 * because nothing is cleared between calls.
	 */
	private int receive() {
		new ShooterAlarmReceiver().onReceive(app, new Intent());
		return notifications.size();
	}

	@Test
	public void theAlarmPostsNotificationsThatOpenTheGame() throws Exception {
		ShooterActivity activity = Robolectric.buildActivity(ShooterActivity.class).setup().get();
		// A second start re-registers the alarm. Only one remains, because the same PendingIntent
		// replaces the earlier one.
		Robolectric.buildActivity(ShooterActivity.class).setup();
		prefs.edit().putString("BG_TIMER_KEYS", "ENERGY,FREE_ROLL").putString("ENERGY", "1," + (now - 21 * MINUTE))
				.putString("FREE_ROLL", "1," + now).putInt("ENERGY_MAX", 5).putInt("ENERGY_CURRENT", 2).commit();
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(1, alarms.size());

		// Fires the alarm's broadcast. Idling the main looper then delivers it to the receiver
		// joined to ACTION.
		alarms.get(0).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(notifications.getNotification(R.string.energy_title));
		Notification lottery = notifications.getNotification(R.string.lottery_title);
		assertEquals(app.getString(R.string.lottery_title), lottery.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(ShooterActivity.class.getName(), shadowOf(lottery.contentIntent).getSavedIntent().getComponent().getClassName());

		// Removes just the lottery notification. The activity's clearNotification then removes
		// what is left.
		NotificationHelper.clearNotification(R.string.lottery_title);
		assertEquals(1, notifications.size());
		activity.clearNotification();
		assertEquals(0, notifications.size());
	}

	@Test
	public void nothingIsPostedWithoutADueTimer() {
		assertEquals(0, receive());
		timers("FREE_ROLL", "1," + now);
		// A setting_notification value of 0 stops even a due timer from posting.
		prefs.edit().putInt("setting_notification", 0).commit();
		assertEquals(0, receive());
		prefs.edit().remove("setting_notification").commit();
		// A value with no leading field before the time posts nothing.
		timers("FREE_ROLL", "" + now);
		assertEquals(0, receive());
		// With 2 of 5 energy, a start 19 minutes back is not due, while the next test shows that
		// 20 minutes is due.
		timers("ENERGY", "1," + (now - 19 * MINUTE));
		assertEquals(0, receive());
		// At full energy (5 of 5), nothing is posted even 60 minutes on.
		prefs.edit().putInt("ENERGY_CURRENT", 5).putString("ENERGY", "1," + (now - 60 * MINUTE)).commit();
		assertEquals(0, receive());
	}

	@Test
	public void dueTimersPostTheirNotification() {
		timers("ENERGY", "1," + (now - 20 * MINUTE));
		assertEquals(1, receive());
		assertNotNull(notifications.getNotification(R.string.energy_title));
		// A time with a fractional part is still read. The count is 2 because the energy
		// notification stays posted.
		timers("FREE_ROLL", "1," + now + ".25");
		assertEquals(2, receive());
		assertNotNull(notifications.getNotification(R.string.lottery_title));
	}
}

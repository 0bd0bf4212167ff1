package com.yx.general;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's background receiver. The manifest joins the subclass to ACTION, the broadcast
 * that the alarm set by Register sends while the game is away.
 */
public abstract class AbsAlarmReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.yx.general.ALARM";
	// Ten minutes, the time one energy point takes.
	private static final long INTERVAL = 10 * 60 * 1000;

	/**
	 * Called at every start. The PendingIntent is the same each time, so the alarm replaces the
	 * one set before rather than adding another.
	 */
	public static void Register(Context context) {
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + INTERVAL, INTERVAL, operation);
	}
}

/*
 * Posts and cancels the app's notifications through one cached NotificationManager taken from the
 * application context.
 */
package com.yx.general;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {
	
	/**
	 * Created lazily by getManager, and reset to null by clearNotification(Context).
	 */
	private static NotificationManager sNotificationManager = null;
	
	private static NotificationManager getManager(Context context) {
		if(sNotificationManager == null){
			sNotificationManager = (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return sNotificationManager;
	}

	/**
	 * The title resource id doubles as the notification id, so posting the same title again
	 * replaces the earlier one, and clearNotification(int) with that id removes it. Tapping the
	 * notification opens cls through request code 0 with FLAG_UPDATE_CURRENT.
	 */
	public static void showNotification(Context context, int imageId, int title, int content, Class<?> cls){
		Intent cIntent = new Intent(context, cls);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		Resources res = context.getResources();
		builder.setContentTitle(res.getString(title));
		builder.setSubText(res.getString(content));
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(imageId);
		Notification notification = builder.build();
		// Plain assignment leaves FLAG_ONLY_ALERT_ONCE as the only flag and replaces any the
		// builder set.
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		getManager(context).notify(title, notification);
	}
	
	public static void clearNotification(Context context) {
		//Kill all notifications posted by this application
		getManager(context).cancelAll();
		sNotificationManager = null;
	}
	
	/**
	 * This does nothing while no manager is cached, which holds after clearNotification(Context)
	 * until the next showNotification.
	 */
	public static void clearNotification(int title) {
		if (sNotificationManager != null) {
			//Cancel the single notification posted with this id
			sNotificationManager.cancel(title);
		}
	}
}

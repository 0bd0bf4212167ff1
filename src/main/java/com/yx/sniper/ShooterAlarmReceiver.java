/*
 * On each alarm, reads a comma-separated list of timer keys from the shared preferences and checks
 * whether each key's stored time calls for an energy or a free-roll notification. Nothing happens
 * when the list is empty or the notification setting is stored as anything but 1; a missing
 * setting counts as enabled.
 */
package com.yx.sniper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.rediron.sniper.R;
import com.yx.general.AbsAlarmReceiver;
import com.yx.general.NotificationHelper;

import java.util.Calendar;
import java.util.Locale;

public class ShooterAlarmReceiver extends AbsAlarmReceiver {

	public static String SETTING_NOTIFICTION = "setting_notification";
	public static String ENERGY = "ENERGY";
	public static String ENERGY_MAX="ENERGY_MAX";
	public static String ENERGY_CURRENT="ENERGY_CURRENT";
	public static String FREE_ROLL = "FREE_ROLL";
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences sp=context.getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
		String keys=sp.getString("BG_TIMER_KEYS", "");

		boolean isSetting = sp.getInt(SETTING_NOTIFICTION, 1) == 1;

		if(keys==null || keys.equals("") || !isSetting) return;

		Calendar calendar=Calendar.getInstance(Locale.getDefault());
		long now=calendar.getTimeInMillis();
		String[] ks=keys.split(",");
		for(int i=0;i<ks.length;i++){
			String key=ks[i];
			String tmp=sp.getString(key, "0");
			if(!tmp.contains(",")) continue;
			// Only the second comma-separated field is read as the time, with any fraction
			// dropped: 5,12000.7 gives 12000.
			String t=tmp.split(",")[1];
			if(t.contains("."))
				t = t.split("\\.")[0];

			long time=Long.parseLong(t);					
			if(key.contains(ENERGY)){
				int energyMax = sp.getInt(ENERGY_MAX,0);
				int eCurrent = sp.getInt(ENERGY_CURRENT,0);
				// Notifies after ten minutes for each missing energy point beyond the first, and
				// only while energy is below max; with max 5 and current 2 the wait is
				// (5-2-1)*600000 = 1,200,000 ms.
				if(now-time >= (energyMax-eCurrent-1)*10*60*1000 && energyMax>eCurrent){
					NotificationHelper.showNotification(context, R.drawable.app_icon,R.string.energy_title,R.string.energy_content,ShooterActivity.class);
				}

			}else if(key.contains(FREE_ROLL)){
				if(now-time >= 0 ) {
					NotificationHelper.showNotification(context, R.drawable.app_icon,R.string.lottery_title,R.string.lottery_content,ShooterActivity.class);
				}
			}			
        }
      }

}

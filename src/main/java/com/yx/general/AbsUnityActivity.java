/*
 * Adds the Unity-facing layer on top of the purchase and ad activities. Each lifecycle override
 * first runs the superclass chain and then sends the matching message to the UnityHandler
 * singleton, so Unity hears onCreate only after the ad managers and billing store exist. The other
 * public methods cover Flurry logging, rating, network and storage queries, and boolean flags kept
 * as 0/1 ints in the preferences file that PurchaseActivity and ShooterAlarmReceiver also use.
 */
package com.yx.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.yx.hardware.AndroidVersion;
import com.yx.uabridge.UnityHandler;

import java.io.File;
import java.util.Map;

public abstract class AbsUnityActivity extends PurchaseActivity {
	protected boolean isAdFree;
    protected UnityHandler unityHandler=UnityHandler.getInstance();
	public abstract boolean isFlurry();
	public abstract String getFlurryId();
	public abstract boolean isTestTime();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so AdActivity's ads and PurchaseActivity's store are
		// already built; then any notifications the app has posted are cancelled.
		AbsAlarmReceiver.Register(this);
		NotificationHelper.clearNotification(this);
		unityHandler.sendMessage(UnityHandler.Message.onCreate);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unless isAdFree is already true, both the banner and a full-screen ad are shown at
        // start-up.
        if (!isAdFree)
        {
            showFeatureview();
            this.showAds();
        }
	}
	@Override
	protected void onStart() {
	  super.onStart();
	  FlurryAgent.onStartSession(this, getFlurryId());
	  unityHandler.sendMessage(UnityHandler.Message.onStart);
	}
	@Override
	protected void onResume() {
		super.onResume();
		unityHandler.sendMessage(UnityHandler.Message.onResume);
	}
	@Override
	protected void onPause() {
		super.onPause();
		unityHandler.sendMessage(UnityHandler.Message.onPause);
	}
	@Override
	protected void onStop() {
		super.onStop();
		try{
			// Any exception from ending the session is swallowed, so the onStop message below
			// still reaches Unity.
			if(isFlurry()){
			  FlurryAgent.onEndSession(this);
			}
		}catch(Exception e){}
		unityHandler.sendMessage(UnityHandler.Message.onStop);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unityHandler.sendMessage(UnityHandler.Message.onDestroy);
	}
	/**
	 * Both overloads do nothing when isFlurry is false and swallow SDK exceptions, so a lost event
	 * gives the caller no signal.
	 */
	public void logEvent(String event) { 
		try{
            if (isFlurry()) {
            	FlurryAgent.logEvent(event);
            }
		}catch(Exception e){}

	}
	public void logEvent (String event, Map<String, String> param) { 
		try{
            if (isFlurry()) {
            	FlurryAgent.logEvent(event,param);
            }
		}catch(Exception e){}

	}
	
	public int getAndroidVersion() {
        return AndroidVersion.getVersion();
	}
	public void rate(String url) {
		try {
			AppHelper.rate(this,url);
		} catch (Exception e) {
		}
	}
	public boolean getAdFree(){
        return isAdFree;
    }
	/**
	 * The flag is stored as 1 or 0 with a synchronous commit before the field changes; if the
	 * write throws, the field keeps its old value.
	 */
	public void setAdFree(boolean value){
		try {
			SharedPreferences sp = getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
			sp.edit().putInt("adFree",value?1:0).commit();
			isAdFree=value;
		} catch (Exception e) {
		}
	}
	/**
	 * Only a stored 1 counts as true, so a missing key (default 0) or any other number gives
	 * false.
	 */
	public boolean getPref(String key){
		try {
			SharedPreferences sp = getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
			return sp.getInt(key,0)==1;
		} catch (Exception e) {
			return false;
		}
	}
	public void setPref(String key,boolean value){
		try {
			SharedPreferences sp = getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE);
			sp.edit().putInt(key,value?1:0).commit();
		} catch (Exception e) {
		}
	}
	/**
	 * Only the mobile and Wi-Fi types are checked; a connection of any other type gives false.
	 */
	public boolean isNetworkOk() {
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) return true;
	    return false;
	}
	public String getUuid() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
      return tm.getDeviceId() + info.getMacAddress();
	}
    public String getStorageRoot(){
    	 // When external storage is not mounted, the download cache directory is used instead, so
    	 // a path comes back in both cases.
    	 boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //是否有SD卡
    	 File sdDir=null;
    	 if(sdCardExist)                             
         {                               
             sdDir = Environment.getExternalStorageDirectory();//获取根目录
         }
       else                                                 
         {
        	 sdDir = Environment.getDownloadCacheDirectory();
        } 
    	 return sdDir.toString();
    }
	
	public void clearNotification() {
		NotificationHelper.clearNotification(this);
	}
}

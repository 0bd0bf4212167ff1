/*
 * Drives ShooterActivity under Robolectric through the calls Unity makes on it, and checks each
 * result where the app leaves it: the log tags "Unity", "Flurry" and "Store", the shared prefs
 * file "com.yx.sniper", and the shadowed system services. JUnit makes a new instance per test, so
 * each test has its own controller and activity. start() always writes the create, start and
 * resume lines to the Unity log first, so later checks read sublists from index 3. Only the last
 * test starts no activity, so its Unity log holds just its own six calls.
 */
package com.yx.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.rediron.sniper.R;
import com.yx.sniper.ShooterActivity;
import com.yx.uabridge.UnityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What Unity calls on the running ShooterActivity, read where the app puts the results. */
@RunWith(RobolectricTestRunner.class)
public class ShooterActivityTest {
	/**
	 * One activity per test. start() moves it to resumed, and the lifecycle test then moves the
	 * same controller on to destroyed.
	 */
	private final ActivityController<ShooterActivity> controller = Robolectric.buildActivity(ShooterActivity.class);

	/**
	 * Returns the message text of every line logged under tag, in the order logged. A tag nothing
	 * has written to gives an empty list.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/**
	 * setup() runs create, start, postCreate, resume and visible. That is what puts the three
	 * Unity lines and the session-start line in front of every later check.
	 */
	private ShooterActivity start() {
		return controller.setup().get();
	}

	@Test
	public void startPreparesTheGameAndTellsUnity() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationHelper.clearNotification(context); // forgets the manager of an earlier test
		// Posted before the activity starts, so the zero count below shows that starting clears
		// notifications already shown.
		NotificationHelper.showNotification(context, R.drawable.app_icon, R.string.lottery_title, R.string.lottery_content, ShooterActivity.class);
		ShooterActivity activity = start();

		assertEquals(Arrays.asList("UnityHandler.Handle(onCreate)", "UnityHandler.Handle(onStart)", "UnityHandler.Handle(onResume)"), logs("Unity"));
		assertEquals(Collections.singletonList("session start YOUR_FLURRY_API_KEY"), logs("Flurry"));
		// Ten minutes, the same as the interval in AbsAlarmReceiver, which shows start registered
		// the background alarm.
		assertEquals(10 * 60 * 1000, shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getIntervalMs());
		assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void lifecycleStepsTellUnityAndEndTheSession() {
		start();
		controller.pause().stop().destroy();

		// Indexes 3 to 5 skip the three lines that start() wrote.
		assertEquals(Arrays.asList("UnityHandler.Handle(onPause)", "UnityHandler.Handle(onStop)", "UnityHandler.Handle(onDestroy)"), logs("Unity").subList(3, 6));
		// Index 0 is the session start that start() wrote.
		assertEquals("session end", logs("Flurry").get(1));
	}

	@Test
	public void eventsReachTheAnalytics() {
		ShooterActivity activity = start();
		activity.logEvent("win");
		activity.logEvent("level", Collections.singletonMap("number", "3"));

		// The map is logged through its toString, so the single entry prints as {number=3}.
		assertEquals(Arrays.asList("event win", "event level {number=3}"), logs("Flurry").subList(1, 3));
	}

	@Test
	public void adsShowOnlyWhatTheNetworkFilled() {
		ShooterActivity activity = start();
		// No unit has been filled yet. Unit.show copies received into showing, so this call shows
		// nothing.
		activity.showAds();
		assertFalse(activity.isFullScreenSmallIsReady());
		assertFalse(activity.isFullScreenShowing());

		activity.m_JinghaiAds.kFullScreenAds.fill();
		activity.m_JinghaiAds.kBannerAds.fill();
		activity.m_JinghaiAds.kMoreGameAds.fill();
		assertTrue(activity.isFullScreenSmallIsReady());
		activity.showAds();
		assertTrue(activity.isFullScreenSmallIsShowing());
		activity.hideExitAds();
		assertFalse(activity.isFullScreenShowing());
		activity.showFeatureview();
		assertTrue(activity.m_JinghaiAds.kBannerAds.isShowing());
		activity.hideFeatureview();
		assertFalse(activity.m_JinghaiAds.kBannerAds.isShowing());
		activity.moreGames();
		assertTrue(activity.m_JinghaiAds.kMoreGameAds.isShowing());
	}

	@Test
	public void unityVideoPlaysAndUnityHearsOfIt() {
		ShooterActivity activity = start();
		// fill() calls onReceiveAd, which the activity logs to Unity as VideoFetchCompleted.
		// play() then calls onFinishAd, logged as VideoCompleted.
		activity.m_UnityAds.fill();
		assertTrue(activity.CanShowVideo());
		activity.ShowVideo();

		assertEquals(Arrays.asList("UnityHandler.VideoFetchCompleted()", "UnityHandler.VideoCompleted()"), logs("Unity").subList(3, 5));
		// play() cleared received, so the video is used up and nothing else is filled.
		assertFalse(activity.CanShowVideo());
		activity.ToastVideo();
		assertEquals("No video clips available! Please try it later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void videoFallsBackToApplovinAndElseDoesNothing() {
		ShooterActivity activity = start();
		activity.m_ApplovinAds.fill();
		assertTrue(activity.CanShowVideo());
		activity.ShowVideo();
		// Playing used up the Applovin video. Its fill and finish are expected to add one Unity
		// line each, which makes 3 + 2 = 5.
		assertFalse(activity.m_ApplovinAds.received());
		assertEquals(5, logs("Unity").size());

		// Nothing is filled now, so this call adds no Unity line.
		activity.ShowVideo();
		assertEquals(5, logs("Unity").size());
	}

	@Test
	public void purchaseIsUnpaidUnlessTheStoreAnswersPaid() {
		ShooterActivity activity = start();
		// Posts to the store's billing handler. Index 3 is expected to be the goods with sku
		// citem_1999. The message runs only when the main looper idles.
		activity.purchase(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("citem_1999 unpaid"), logs("Store"));
		assertFalse(activity.getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE).contains("AAA"));
		// An unpaid answer must not reach Unity either, so only the three start lines remain.
		assertEquals(3, logs("Unity").size());

		activity.store.setPaid(true);
		activity.purchase(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, activity.getSharedPreferences("com.yx.sniper", Context.MODE_PRIVATE).getInt("AAA", -1));
		// Index 3, because the unpaid purchase added no Unity line.
		assertEquals("UnityHandler.PurchaseSuccess(3)", logs("Unity").get(3));
	}

	@Test
	public void preferencesKeepWhatUnitySet() {
		ShooterActivity activity = start();
		// A key that was never set reads as false.
		assertFalse(activity.getPref("music"));
		activity.setPref("music", true);
		assertTrue(activity.getPref("music"));
		activity.setPref("music", false);
		assertFalse(activity.getPref("music"));

		activity.setAdFree(true);
		assertTrue(activity.getAdFree());
		// setAdFree is expected to keep its value under the pref key "adFree".
		assertTrue(activity.getPref("adFree"));
	}

	@Test
	public void deviceQueries() {
		ShooterActivity activity = start();
		assertEquals(Build.VERSION.SDK_INT, activity.getAndroidVersion());

		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// With no network info for mobile or wifi, the network counts as down.
		assertFalse(activity.isNetworkOk());
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isNetworkOk());

		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("355");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:11");
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		// Expected to be the device id followed directly by the MAC, with no separator: "355" +
		// "02:11".
		assertEquals("35502:11", activity.getUuid());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory().toString(), activity.getStorageRoot());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// When the external storage state is not mounted, the download cache directory is expected
		// instead.
		assertEquals(Environment.getDownloadCacheDirectory().toString(), activity.getStorageRoot());
	}

	@Test
	public void rateOpensThePage() {
		ShooterActivity activity = start();
		activity.rate("market://details?id=com.rediron.sniper");

		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=com.rediron.sniper", opened.getDataString());
	}

	@Test
	public void unityBridgeSendsEachCallToTheGameObject() {
		// A singleton that needs no activity. Each call is expected to reach the game object
		// "UnityHandler" with its argument as the message, and calls with no argument give empty
		// parentheses.
		UnityHandler unity = UnityHandler.getInstance();
		unity.onGetServerTime(1500);
		unity.onNewQuest("q1");
		unity.onVideoFetchFailed();
		unity.onVideoStarted();
		unity.onVideoShow();
		unity.onVideoHide();

		assertEquals(Arrays.asList("UnityHandler.GetServerTime(1500)", "UnityHandler.NewQuest(q1)", "UnityHandler.VideoFetchFailed()",
				"UnityHandler.VideoStarted()", "UnityHandler.VideoShow()", "UnityHandler.VideoHide()"), logs("Unity"));
	}
}

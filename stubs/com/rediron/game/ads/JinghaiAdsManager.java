package com.rediron.game.ads;

import android.app.Activity;

/**
 * Stand-in for the banner, full-screen and wall ad network. No network is here: a unit has nothing
 * to show until fill() is called from outside the app, as a test does.
 */
public class JinghaiAdsManager {
	public Unit kBannerAds;
	public Unit kFullScreenAds;
	public Unit kMoreGameAds;

	public JinghaiAdsManager(Activity activity) {
	}

	public void prepareBannerAds(int unitId) {
		kBannerAds = new Unit();
	}

	public void prepareFullScreenAds(int unitId) {
		kFullScreenAds = new Unit();
	}

	public void prepareWallAds(int unitId) {
		kMoreGameAds = new Unit();
	}

	public static class Unit {
		private boolean received;
		private boolean showing;

		/** The network's answer to a request: an ad arrived. */
		public void fill() {
			received = true;
		}

		public void show() {
			showing = received;
		}

		public void hide() {
			showing = false;
		}

		public boolean received() {
			return received;
		}

		public boolean isShowing() {
			return showing;
		}
	}
}

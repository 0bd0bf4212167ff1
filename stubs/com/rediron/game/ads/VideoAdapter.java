package com.rediron.game.ads;

import com.rediron.handler.AdHandler;

/**
 * Stand-in for a rewarded video network: no network is here, so a video is there only after fill()
 * is called from outside the app, as a test does. Playing it finishes at once and uses it up.
 */
public abstract class VideoAdapter {
	private final AdHandler handler;
	private boolean received;

	VideoAdapter(AdHandler handler) {
		this.handler = handler;
	}

	public void fill() {
		received = true;
		handler.onReceiveAd();
	}

	public boolean received() {
		return received;
	}

	boolean play() {
		if (!received) return false;
		received = false;
		handler.onFinishAd();
		return true;
	}
}

package com.rediron.game.ads;

import android.app.Activity;

import com.rediron.handler.AdHandler;

/**
 * Stand-in for Applovin's video network (see VideoAdapter).
 */
public class ApplovinAdAdapter extends VideoAdapter {
	public ApplovinAdAdapter(Activity activity, AdHandler handler) {
		super(handler);
	}

	public void show() {
		play();
	}
}

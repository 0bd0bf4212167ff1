package com.rediron.game.ads;

import android.app.Activity;

import com.rediron.handler.AdHandler;

/**
 * Stand-in for Unity's video network (see VideoAdapter). show() answers whether a video played.
 */
public class UnityAdAdapter extends VideoAdapter {
	public UnityAdAdapter(Activity activity, String gameId, AdHandler handler) {
		super(handler);
	}

	public boolean show() {
		return play();
	}
}

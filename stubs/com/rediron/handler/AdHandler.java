package com.rediron.handler;

/**
 * Stand-in for the ad library's callback: how a video ad network reports to the app.
 */
public interface AdHandler {
	void onReceiveAd();

	void onFailedToReceiveAd();

	void onFinishAd();
}

package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's engine: no game object is here to receive a message, so each one is written
 * to the log under the tag "Unity" as gameObject.method(message).
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}

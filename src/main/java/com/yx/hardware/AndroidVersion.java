package com.yx.hardware;

import android.os.Build;

public class AndroidVersion {
	/**
	 * The API level of the device's Android.
	 */
	public static int getVersion() {
		return Build.VERSION.SDK_INT;
	}
}

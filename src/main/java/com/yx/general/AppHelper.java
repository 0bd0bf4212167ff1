package com.yx.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppHelper {
	/**
	 * Opens url, such as the game's store page, in whatever app views it.
	 */
	public static void rate(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

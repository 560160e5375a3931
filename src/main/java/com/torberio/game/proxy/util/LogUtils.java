/*
 * Thin wrappers over android.util.Log; the forms without a tag log under the shared tag XMGame.
 */
package com.torberio.game.proxy.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "XMGame";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}

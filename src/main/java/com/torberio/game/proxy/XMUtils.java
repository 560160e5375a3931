package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.PackageManager;

public class XMUtils {
	/**
	 * The application's meta-data value as text; aapt keeps a hex colour as an int.
	 */
	public static String getManifestMeta(Context context, String name) {
		try {
			return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name));
		} catch (Exception e) {
			return null;
		}
	}
}

package com.torberio.game.proxy;

import android.app.Activity;

import com.torberio.game.proxy.alipay.Alipay;

public class XMActivityStubImpl {
	public static boolean isAlipayExist;

	/**
	 * Called by the game's activity when it is created.
	 */
	public void onCreate(Activity activity) {
		isAlipayExist = Alipay.getInstance().isMobile_spExist(activity);
	}
}

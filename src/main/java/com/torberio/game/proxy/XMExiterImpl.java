/*
 * Handles exit by asking the payment SDK to log out and calling onExit only once its logout
 * callback fires.
 */
package com.torberio.game.proxy;

import android.app.Activity;

import com.anfeng.pay.AnFengPaySDK;
import com.anfeng.pay.inter.LogoutCallback;

public class XMExiterImpl implements XMExiter{
	@Override
	public void exit(Activity context , final XMExitCallback callback) {
		AnFengPaySDK.getInstance().anfanLogout(context, new LogoutCallback() {
			@Override
			public void onLogout() {
				callback.onExit();
			}
		});	

	}
}

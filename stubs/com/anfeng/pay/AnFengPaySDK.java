/*
 * Stand-in for the channel's account (sign-in) SDK, which is not rebuilt. Logout always succeeds;
 * the role data last handed in is kept in roleData, where a test can read it.
 */
package com.anfeng.pay;

import android.app.Activity;

import com.anfeng.pay.inter.LogoutCallback;

public class AnFengPaySDK {
	private static final AnFengPaySDK instance = new AnFengPaySDK();

	public String[] roleData;

	public static AnFengPaySDK getInstance() {
		return instance;
	}

	public void anfanLogout(Activity activity, LogoutCallback callback) {
		callback.onLogout();
	}

	public void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
		roleData = new String[] {roleId, roleName, roleLevel, zoneId, zoneName};
	}
}

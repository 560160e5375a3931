/*
 * Stand-in for the channel's account (sign-in) SDK, which is not rebuilt: the callback of a logout.
 */
package com.anfeng.pay.inter;

public interface LogoutCallback {
	void onLogout();
}

/*
 * Result of a payment: onSuccess or onFail, each with a message.
 */
package com.torberio.game.proxy.pay;

public interface XMPayCallback {
	void onSuccess(String msg);

	void onFail(String msg);
}

/*
 * Immutable holder of what one payment needs: the item name, the amount and the callback that is
 * told the result. All three are fixed at construction.
 */
package com.torberio.game.proxy.pay;

public class XMPayParams {
	private final String itemName;
	private final XMAmount amount;
	private final XMPayCallback callBack;

	public XMPayParams(String itemName, XMAmount amount, XMPayCallback callBack) {
		this.itemName = itemName;
		this.amount = amount;
		this.callBack = callBack;
	}

	public String getItemName() {
		return itemName;
	}

	public XMAmount getAmount() {
		return amount;
	}

	public XMPayCallback getCallBack() {
		return callBack;
	}
}

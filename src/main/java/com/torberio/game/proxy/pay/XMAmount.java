/*
 * Money kept in whole fen; valueOfRMBYuan moves the point two places, so 650 gives 6.50.
 */
package com.torberio.game.proxy.pay;

import java.math.BigDecimal;

public class XMAmount {
	private final long fen;

	public XMAmount(long fen) {
		this.fen = fen;
	}

	public BigDecimal valueOfRMBYuan() {
		return BigDecimal.valueOf(fen, 2);
	}
}

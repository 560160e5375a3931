/*
 * Holds an order's extra data, parsed once from JSON; through optString, a missing field reads as
 * an empty string instead of throwing.
 */
package com.torberio.game.proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class XMOrderCreator {
	public static class XMOrder {
		private final JSONObject extra;

		public XMOrder(String extraJson) throws JSONException {
			extra = new JSONObject(extraJson);
		}

		public String getExtraString(String name) {
			return extra.optString(name);
		}
	}
}

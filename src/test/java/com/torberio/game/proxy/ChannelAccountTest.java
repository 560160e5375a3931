/*
 * Checks the channel-account classes against the channel SDK. Exiting calls back after the SDK's
 * logout. Role data reaches the SDK only for an enterServer event, and not when the vip field is
 * missing.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.anfeng.pay.AnFengPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAccountTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void exitAnswersAfterLogout() {
		final boolean[] exited = {false};
		// The SDK's logout calls back at once, so onExit has run before exit returns.
		new XMExiterImpl().exit(activity, new XMExitCallback() {
			@Override
			public void onExit() {
				exited[0] = true;
			}
		});
		assertTrue(exited[0]);
	}

	@Test
	public void roleDataReachesTheSdkOnEnterServerOnly() {
		AnFengPaySDK sdk = AnFengPaySDK.getInstance();
		XMExtDataListenerImpl listener = new XMExtDataListenerImpl();
		// Single-quoted JSON, which org.json accepts; %s fills _id with the event name.
		String json = "{'balance':'5','vip':'1','roleLevel':'30','partyName':'p','roleName':'Mario','roleId':'r1','zoneName':'Zone 1','zoneId':'z1','_id':'%s'}";

		sdk.roleData = null;
		listener.setExtData(activity, String.format(json, "levelUp"));
		// The listener keeps the last record's fields in static members even when it does not pass
		// them on.
		assertEquals("levelUp", XMExtDataListenerImpl.id);
		assertEquals("Mario", XMExtDataListenerImpl.roleName);
		assertNull(sdk.roleData);

		listener.setExtData(activity, String.format(json, "enterServer"));
		assertArrayEquals(new String[] {"r1", "Mario", "30", "z1", "Zone 1"}, sdk.roleData);

		sdk.roleData = null;
		// Renaming the vip key gives a record that must not be passed on.
		listener.setExtData(activity, String.format(json, "enterServer").replace("'vip'", "'other'"));
		assertNull(sdk.roleData);
	}
}

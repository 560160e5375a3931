/*
 * Robolectric checks of the splash activity in this package. It should show the colour from the
 * manifest, then start the game's activity and finish after its delay. A colour stored as text
 * instead of an int should fall back to white.
 */
package com.brarofen.mariosdk.plugin.api.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void showsManifestColourThenStartsTheGame() {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(0xff01010A, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		// Idling the main looper for three seconds covers the splash delay, so the posted start of
		// the game has run.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(org.cocos2dx.lua.SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void colourThatDoesNotParseGivesWhite() {
		// Replaces the int colour with a String value, which does not give a usable colour, so the
		// test expects getBackgroundColor to return white.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.torberio").applicationInfo.metaData.putString("XMGAME_SPLASH_BG_COLOR", "#01010A");
		assertEquals(0xffffffff, Robolectric.buildActivity(SplashActivity.class).get().getBackgroundColor());
	}
}

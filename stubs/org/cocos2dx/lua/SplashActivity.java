/*
 * Host stand-in: the game's own activity, which the game ships. The splash hands off to it; when
 * created it does the game's part for this SDK and tells XMActivityStubImpl.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.torberio.game.proxy.XMActivityStubImpl;

public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new XMActivityStubImpl().onCreate(this);
	}
}

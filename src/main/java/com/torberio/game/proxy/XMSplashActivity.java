/*
 * Base activity for a splash screen that fills the window with a plain view in the subclass's
 * colour. Two seconds later it calls onSplashStop through a Handler on the creating thread's
 * looper.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class XMSplashActivity extends Activity{
	private static final long SPLASH_TIME = 2000;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}
}

/*
 * Gives the splash screen a background colour taken from manifest meta-data, then starts the
 * Lua-side splash activity when the splash ends and closes itself.
 */
package com.brarofen.mariosdk.plugin.api.api;

import android.content.Intent;
import android.graphics.Color;

import com.torberio.game.proxy.XMSplashActivity;
import com.torberio.game.proxy.XMUtils;
import com.torberio.game.proxy.util.LogUtils;

public class SplashActivity extends XMSplashActivity{
	@Override
	public int getBackgroundColor() {
		String bgColor = XMUtils.getManifestMeta(this, "XMGAME_SPLASH_BG_COLOR");
		int color = Color.WHITE;
		try{
			// Integer.parseInt accepts only signed decimal text, so a null or other value throws
			// here and the white default is returned.
			color = Integer.parseInt(bgColor);
		}catch(Exception e){
			e.printStackTrace();
			LogUtils.e("XMGAME_SPLASH_BG_COLOR value:"+bgColor+" is not a valid rgb number like 0xff01010A");
		}
		return color;
	}
	@Override
	public void onSplashStop() {
		Intent intent=new Intent(this,org.cocos2dx.lua.SplashActivity.class);
		startActivity(intent);
		// Finishing removes this splash from the back stack.
		finish();
	}
}

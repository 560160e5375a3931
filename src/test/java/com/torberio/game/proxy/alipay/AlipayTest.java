/*
 * Drives the Alipay payment path under Robolectric. With the Alipay app installed, a payment
 * answers through the callback according to the returned status. Without the app, a dialog is
 * shown and the payment fails. Order info carries the item name and the amount in yuan, and its
 * RSA signature verifies with the matching public key.
 */
package com.torberio.game.proxy.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.torberio.game.proxy.XMOrderCreator;
import com.torberio.game.proxy.pay.XMAmount;
import com.torberio.game.proxy.pay.XMPayCallback;
import com.torberio.game.proxy.pay.XMPayParams;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.cocos2dx.lua.SplashActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
	private final StringBuilder answers = new StringBuilder();
	/**
	 * 650 fen, which the order info shows as 6.50.
	 */
	private final XMPayParams params = new XMPayParams("Gold", new XMAmount(650), new XMPayCallback() {
		@Override
		public void onSuccess(String msg) {
			answers.append("success:").append(msg);
		}

		@Override
		public void onFail(String msg) {
			answers.append("fail:").append(msg);
		}
	});

	/**
	 * Sets the reply PayTask returns and pays with an order whose ext is Base64 JSON holding a
	 * sign and orderInfo. It then runs the main looper until the callback writes an answer.
	 */
	private String pay(SplashActivity game, String status) throws Exception {
		answers.setLength(0);
		PayTask.answer = "resultStatus={" + status + "};memo={};result={}";
		String ext = Base64.encodeToString("{'sign':'a+b=','orderInfo':'partner=1'}".getBytes("UTF-8"), Base64.DEFAULT);
		Alipay.getInstance().onPay(game, params, new XMOrderCreator.XMOrder(new JSONObject().put("ext", ext).toString()));
		// At most 500 rounds of 10 ms, about five seconds; each round runs whatever is queued on
		// the main looper.
		for (int i = 0; i < 500 && answers.length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answers.toString();
	}

	@Test
	public void paymentAnswersThroughTheCallback() throws Exception {
		PackageInfo alipayApp = new PackageInfo();
		alipayApp.packageName = "com.eg.android.AlipayGphone";
		// Registering this package lets the payment path see the Alipay app as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipayApp);
		SplashActivity game = Robolectric.buildActivity(SplashActivity.class).setup().get();

		assertEquals("success:alipay success", pay(game, "9000"));
		// The sign is URL-encoded ('+' to %2B, '=' to %3D), quoted, and appended after the order
		// info together with sign_type.
		assertEquals("partner=1&sign=\"a%2Bb%3D\"&sign_type=\"RSA\"", PayTask.lastPayInfo);
		assertEquals("fail:alipay fail", pay(game, "6001"));
		answers.setLength(0);
		// An order with no ext answers failure at once, without running the looper.
		Alipay.getInstance().onPay(game, params, new XMOrderCreator.XMOrder("{}"));
		assertEquals("fail:Failure calling remote service", answers.toString());
	}

	@Test
	public void paymentWithoutAlipayAppFails() throws Exception {
		SplashActivity game = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals("fail:please install alipay plugin", pay(game, "9000"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void orderInfoIsSignedWithTheMerchantKey() throws Exception {
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String orderInfo = Alipay.getInstance().getOrderInfo(RuntimeEnvironment.getApplication(), params);
		assertTrue(orderInfo.contains("&subject=\"Gold\"") && orderInfo.contains("&total_fee=\"6.50\""));

		// The private key goes in as Base64 of its PKCS#8 encoding, and the result is checked with
		// the matching public key.
		String sign = Alipay.sign(orderInfo, Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.DEFAULT));
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(keys.getPublic());
		verifier.update(orderInfo.getBytes("UTF-8"));
		assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
	}
}

/*
 * Stand-in for Alipay's payment SDK (billing), which is not rebuilt: no payment is made, and every
 * pay() answers unpaid, cancelled. The payInfo last handed in is kept in lastPayInfo.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public static String answer = "resultStatus={6001};memo={cancelled};result={}";
	public static String lastPayInfo;

	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		lastPayInfo = payInfo;
		return answer;
	}
}

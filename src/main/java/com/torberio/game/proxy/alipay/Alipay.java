/*
 * Runs an Alipay payment through the Alipay SDK. onPay either shows an install prompt and reports
 * failure when XMActivityStubImpl.isAlipayExist is false, or decodes the order's "ext" extra into
 * JSON, builds the pay string and calls PayTask on a new thread. That thread posts the SDK result
 * to the static mHandler, which answers through the callback of the static payParams. Because that
 * field is shared, the callback reached is the one stored by the latest onPay.
 */
package com.torberio.game.proxy.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.torberio.game.proxy.XMActivityStubImpl;
import com.torberio.game.proxy.XMOrderCreator;
import com.torberio.game.proxy.pay.XMPayParams;
import com.torberio.game.proxy.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：支付宝支付类
 */
public class Alipay
{
	//商户PID
	public String alipayPartnerId;
	//商户收款账号
	public  String alipaySeller; 
	//商户私钥
	public  String alipayRsaPrivate;
	//私钥对应的公钥
	public  String alipayRsaPublic;
	//插件包名
	public String alipayPluginName;
	
	protected static final int SDK_PAY_FLAG = 1;
	protected static final int SDK_CHECK_FLAG = 2;
	/**
	 * Written by every onPay and read later by mHandler when the SDK result arrives.
	 */
	public static XMPayParams payParams;

	public Context mContext;
	
	private static Alipay mAlipay = null;
	
	private Alipay(){
		
	}
	
	/**
	 * Lazily creates one shared instance; the second null check inside the lock stops two threads
	 * that both passed the outer check from each building one.
	 */
	public static Alipay getInstance()
	{
		if(mAlipay == null)
		{
			synchronized (Alipay.class) 
			{
				if(mAlipay == null)
				{
					mAlipay = new Alipay();
				}
			}
		}
		return mAlipay;
	}

	public void onPay(final Activity context,
			XMPayParams payParams,
			XMOrderCreator.XMOrder order) 
	{
		Alipay.payParams = payParams;
		LogUtils.i("onpay");
		mContext = context;
		if(!XMActivityStubImpl.isAlipayExist){
			LogUtils.e("test");
			context.runOnUiThread(new Runnable(){
				public void run() {
					AlertDialog.Builder builder =new AlertDialog.Builder(context); 
					builder.setTitle("支付错误");
					builder.setMessage("请安装支付宝客户端之后再尝试支付");
					builder.setNegativeButton("确认",new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					final AlertDialog dialog = builder.create();
					dialog.show();
				}
			});
			// Runs right after posting the dialog, so the failure is reported without waiting for
			// the user to dismiss it.
			payParams.getCallBack().onFail("please install alipay plugin");
		}else{
			try {
				final String ext = order.getExtraString("ext");
				LogUtils.i("ext========"+ext);
				// The decoded text must be a JSON object with string fields "sign" and
				// "orderInfo"; if either is missing, getString throws and the outer catch reports
				// failure.
				String result = new String(Base64.decode(ext));
				LogUtils.i("result========"+result);
				JSONObject jobj = new JSONObject(result);
				String sign = jobj.getString("sign");
				String orderInfo = jobj.getString("orderInfo");
				
				try {
					// URL-encoding keeps characters such as '+', '/' and '=' in the signature
					// intact inside the query-style pay string.
					sign = URLEncoder.encode(sign, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				// For orderInfo a="1" and sign x the result is a="1"&sign="x"&sign_type="RSA".
				final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
				LogUtils.i("payInfo:",payInfo);
				LogUtils.i(payInfo);
				Runnable payRunnable = new Runnable() {
					@Override
					public void run() {
						// PayTask.pay waits for the payment to finish, which is why it runs on its
						// own thread rather than the UI thread.
						PayTask alipay = new PayTask(context);
						String result = alipay.pay(payInfo);
						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} catch (Exception e) {
				Toast.makeText(context, "Failure calling remote service", Toast.LENGTH_SHORT).show();
				payParams.getCallBack().onFail("Failure calling remote service");
			}
		}
	}

	/**
	* create the order info.
	*/
	public String getOrderInfo(Context context, XMPayParams payParams) 
	{
		// Every field is appended with a leading '&', so the string starts with '&'; the amount
		// comes from valueOfRMBYuan.
		String strOrderInfo = "";		
		// 商品名称
		strOrderInfo += "&subject=\"" + payParams.getItemName() + "\"";
		// 商品详情
		strOrderInfo += "&body=\"" + payParams.getItemName() + "\"";
		// 商品金额
		strOrderInfo += "&total_fee=\"" + payParams.getAmount().valueOfRMBYuan() + "\"";
		// 服务器异步通知页面路径
		strOrderInfo += "&notify_url=\"http://gameproxy.example/game_agent/alipay/v2.0\"";
		// 接口名称，固定值
		strOrderInfo += "&service=\"mobile.securitypay.pay\"";
		// 支付类型，固定值
		strOrderInfo += "&payment_type=\"1\"";
		// 参数编码，固定值
		strOrderInfo += "&_input_charset=\"utf-8\"";
		
		strOrderInfo += "&it_b_pay=\"30m\"";//设置未付款交易的超时时间
		return strOrderInfo;
	}

	/**
	* get the sign type we use. 获取签名方式
	*/
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}


	public static String sign(String content, String RSA_PRIVATE) {
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	public boolean isMobile_spExist(Context context) {
		boolean isMobile_spExist = false;
		PackageManager manager = context.getPackageManager();
		List<PackageInfo> pkgList = manager.getInstalledPackages(0);
		// Checks installed packages one by one with a case-insensitive name match, stops at the
		// first hit, and returns false when none match.
		for (int i = 0; i < pkgList.size(); i++) {
			PackageInfo pI = pkgList.get(i);
			if (pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
				isMobile_spExist = true;
				break;
			}
		}
		return isMobile_spExist;	
	}
	
	/**
	 * Created without a Looper argument, it binds to the looper of the thread that loads this
	 * class.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG:
				Result resultObj = new Result((String) msg.obj);
				String resultStatus = resultObj.resultStatus;
				LogUtils.i("resultStatus = "+resultStatus);
				// TextUtils.equals accepts null, so a result with no status counts as a failure;
				// only "9000" reports success.
				if (TextUtils.equals(resultStatus, "9000")) {
					payParams.getCallBack().onSuccess("alipay success");
				} else {
					payParams.getCallBack().onFail("alipay fail");
				}
				break;
			}
		};
	};
}

package com.torberio.game.proxy.alipay;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {
	/**
	 * SHA1withRSA over the UTF-8 content; the key is Base64 of PKCS#8, the signature Base64.
	 */
	public static String sign(String content, String privateKey) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey))));
			signature.update(content.getBytes("UTF-8"));
			return android.util.Base64.encodeToString(signature.sign(), android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

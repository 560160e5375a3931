/*
 * Splits Alipay's reply into resultStatus, memo and result; other keys are skipped, and a field
 * that is absent stays null.
 */
package com.torberio.game.proxy.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer: resultStatus={9000};memo={...};result={...}
 */
public class Result {
	/**
	 * The lazy value with the lookahead stops only at a '}' followed by ';' or the end; DOTALL
	 * lets a value span lines.
	 */
	private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

	public String resultStatus;
	public String memo;
	public String result;

	public Result(String rawResult) {
		Matcher matcher = FIELD.matcher(rawResult);
		while (matcher.find()) {
			String key = matcher.group(1);
			if (key.equals("resultStatus")) {
				resultStatus = matcher.group(2);
			} else if (key.equals("memo")) {
				memo = matcher.group(2);
			} else if (key.equals("result")) {
				result = matcher.group(2);
			}
		}
	}
}

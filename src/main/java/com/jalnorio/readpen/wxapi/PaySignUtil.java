/*
 * Only createSign does any work, and it reads the static apiKey each time it is called, so the key
 * must be assigned before the first signature is made.
 */
package com.jalnorio.readpen.wxapi;

import com.zaldevo.imooc.logic.util.Md5Utils;

import java.util.Map;
import java.util.SortedMap;

/**
 * 微信支付签名: the parameters in key order as "k=v&...", then "key=" + the merchant API key,
 * MD5 in upper case.
 */
public class PaySignUtil {

	/** The merchant API key of the WeChat pay account. */
	public static String apiKey = "";

	/**
	 * Keys come in the SortedMap's order, and entries with a null or empty value are skipped, so
	 * {a=1, b=, c=3} is hashed as "a=1&c=3&key=" followed by apiKey.
	 */
	public static String createSign(SortedMap<String, String> params) {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() != null && entry.getValue().length() > 0) {
				builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
			}
		}
		builder.append("key=").append(apiKey);
		return Md5Utils.md5(builder.toString()).toUpperCase();
	}
}

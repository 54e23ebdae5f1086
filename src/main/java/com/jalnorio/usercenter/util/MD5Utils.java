/*
 * Hex MD5 helper that returns 32 lowercase hex characters, or an empty string when no MD5 digest
 * is available.
 */
package com.jalnorio.usercenter.util;

import java.security.MessageDigest;

public class MD5Utils {
	// lowercase hex MD5; each char is truncated to a single byte before hashing
	public static String md5(String value) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		// A null value throws here.
		char[] charArray = value.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			byteArray[i] = (byte) charArray[i];
		}

		byte[] md5Bytes = md.digest(byteArray);

		StringBuffer hexValue = new StringBuffer();

		for (int i = 0; i < md5Bytes.length; i++) {
			int val = ((int) md5Bytes[i]) & 0xff;
			// Pads single-digit bytes, e.g. 0x0a becomes 0a, so each byte gives two characters.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		
		return hexValue.toString();
	}
}

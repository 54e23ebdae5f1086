/*
 * All three phone checks rely on isMobile, isEmail is separate, and every check returns false for
 * null.
 */
package com.jalnorio.usercenter.util;

/**
 * 手机号（11位，1开头）和邮箱格式校验
 */
public class PhoneValidator {

	public static boolean isMobile(String phone) {
		// matches needs the whole string to fit, so "1" plus ten digits passes, while spaces, a
		// "+86" prefix or a twelfth digit fail.
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isValidPhone(String phone) {
		return isMobile(phone);
	}

	public static boolean isValid(String phone) {
		return isMobile(phone);
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}

/*
 * Holds SimpleDateFormat pattern strings and turns date text into a Date or epoch milliseconds.
 * parse always uses the DATETIME pattern, while parseWithPattern takes any pattern.
 */
package com.zaldevo.base.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 描述：时间工具类
 */
public class DateUtil {
	public static String DATE_DASH = "yyyy-MM-dd";
	public static String DATE_DOT = "yyyy.MM.dd";
	public static String DATETIME_MINUTE_DASH = "yyyy-MM-dd HH:mm";
	public static String DATETIME_MINUTE_DOT = "yyyy.MM.dd HH:mm";
	public static String DATETIME_HOUR = "yyyy-MM-dd HH";
	public static String DATETIME = "yyyy-MM-dd HH:mm:ss";
	public static String DATETIME_FRACTION = "yyyy-MM-dd HH:mm:ss.S";
	public static String DATE_CN = "yyyy"+"年"+"MM"+"月"+"dd";
	public static String DATETIME_CN = "yyyy"+"年"+"MM"+"月"+"dd"+"日"+"  "+"HH"+"时"+"mm"+"分"+"ss"+"秒";
	public static String DATETIME_CN_MILLIS = "yyyy"+"年"+"MM"+"月"+"dd"+"日"+"  "+"HH"+"时"+"mm"+"分"+"ss"+"秒"+"SSS"+"毫秒";
	public static String DATETIME_MINUTE_DASH_ALT = "yyyy-MM-dd HH:mm";
	public static String SHORT_DATETIME_MINUTE = "MM-dd HH:mm";
	public static String DATE_DOT_ALT = "yyyy.MM.dd";
	public static String SHORT_DATE_DOT = "MM.dd";
	public static String SHORT_YEAR_DATE_DOT = "yy.MM.dd";
	public static String TIME = "HH:mm:ss";
	
	public DateUtil() {
		
	}
	
	public static String getDefaultPattern() {
        return DATETIME;
	}
	
	public static Date parse(String value) {
        return parseWithPattern(value, getDefaultPattern());
	}
	
	/**
	 * Builds a new SimpleDateFormat on every call, so no formatter state is shared between calls.
	 * For text that does not match the pattern, such as a date without a time part checked against
	 * DATETIME, it prints the ParseException and returns null.
	 */
	public static Date parseWithPattern(String value, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
		try {
			date = sdf.parse(value);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parses with DATETIME and returns milliseconds since the epoch, read in the default time
	 * zone. When parsing fails, parse yields null and the getTime call throws
	 * NullPointerException.
	 */
	public static long getTimeMillis(String simpleTime) {
		return parse(simpleTime).getTime();

	}
}

/*
 * Shared helpers for the request callbacks: starting GET, POST and upload tasks, building the
 * query, reading a body and parsing the JSON reply. They also carry the session cookies, which
 * live in a static map filled by saveCookies and read by addCookies, with stored preferences as
 * the fallback. PostCallback calls fillOpenId and addCookies before sending and saveCookies after
 * a 200 reply.
 */
package com.jalnorio.usercenter.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.util.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
	/**
	 * Holds only loginId, verifyCode and ucenterKey, since saveCookies filters out every other
	 * key.
	 */
	private static HashMap cookies = new HashMap();
	public static Context context = SessionState.context;

	/**
	 * params must be non-null. Only the three listed authType values add openId, taken from the
	 * matching stored id; any other or empty type leaves params unchanged.
	 */
	static void fillOpenId(HttpRequest request) {
		String authType = (String) request.params.get("authType");
		if (!TextUtils.isEmpty(authType)) {
			if (authType.equals("qq")) {
				request.params.put("openId", PreferenceUtils.get("tc_openid", ""));
			} else if (authType.equals("weixin")) {
				request.params.put("openId", PreferenceUtils.get("wx_openid", ""));
			} else if (authType.equals("weibo")) {
				request.params.put("openId", PreferenceUtils.get("sina_uid", ""));
			}
		}
	}

	public static void addCookies(HttpURLConnection conn) {
		String loginId = (String) cookies.get("loginId");
		String verifyCode = (String) cookies.get("verifyCode");
		String ucenterKey = (String) cookies.get("ucenterKey");
		// An empty map value, such as one cleared by a Set-Cookie with nothing after '=', is
		// replaced by the stored preference, so the last saved non-empty value is sent again.
		if (TextUtils.isEmpty(loginId)) {
			loginId = (String) PreferenceUtils.get("loginId", "");
		}

		if (TextUtils.isEmpty(verifyCode)) {
			verifyCode = (String) PreferenceUtils.get("verifyCode", "");
		}

		if (TextUtils.isEmpty(ucenterKey)) {
			ucenterKey = (String) PreferenceUtils.get("ucenterKey", "");
		}

		if (loginId.contains("@")) {
			loginId = loginId.replace("@", "%40");
		}

		StringBuffer cookie = new StringBuffer();
		cookie.append("loginId=").append(loginId).append(";");
		cookie.append("verifyCode=").append(verifyCode).append(";");
		cookie.append("ucenterKey=").append(ucenterKey).append(";");

		conn.addRequestProperty("cookie", cookie.toString());
	}

	public static void saveCookies(HttpURLConnection conn) {
		Map headerFields = conn.getHeaderFields();
		List cookie = (List) headerFields.get("Set-Cookie");
		if (cookie == null)
			return;
		for (int i = 0; i < cookie.size(); i++) {
			String[] cookiestr = ((String) cookie.get(i)).trim().split(";");
			for (int j = 0; j < cookiestr.length; j++) {
				String[] keyValue = cookiestr[j].split("=");
				String key = keyValue[0].trim();
				if ("loginId".equals(key) || "verifyCode".equals(key) || "ucenterKey".equals(key)) {
					// a cleared cookie ("key=") has nothing after '='
					String value = keyValue.length > 1 ? keyValue[1].trim() : "";
					cookies.put(key, value);
					if (!TextUtils.isEmpty(value)) {
						PreferenceUtils.put(key, value);
					}
				}
			}
		}
	}

	/**
	 * Each call starts a new task; the result arrives later through request.callback on the main
	 * thread.
	 */
	public static void get(final HttpRequest request) {
		new HttpTask(new GetCallback(request)).execute();
	}

	public static void post(final HttpRequest request) {
		new HttpTask(new PostCallback(request)).execute();
	}

	public static void upload(final HttpRequest request) {
		new HttpTask(new UploadCallback(request)).execute();
	}

	/**
	 * Joins pairs with '&' and always ends with siteCode, e.g. {a=1} gives "a=1&siteCode=" plus
	 * SessionState.loginId. Values are URL-encoded (UTF-8).
	 */
	static String buildQuery(Map params) {
		StringBuffer buffer = new StringBuffer();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// Keys are appended as given; only the values pass through Uri.encode.
			buffer.append(entry.getKey());
			buffer.append("=");
			buffer.append(Uri.encode(String.valueOf(entry.getValue())));
			buffer.append("&");
		}

		buffer.append("siteCode").append("=").append(Uri.encode(SessionState.loginId));
		return buffer.toString();
	}

	static String readStream(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] bytes = new byte[1024 * 4];
		try {
			int len;
			// A read failure ends the loop and returns the bytes read so far; they are decoded
			// with the platform default charset.
			while ((len = in.read(bytes, 0, bytes.length)) != -1) {
				out.write(bytes, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new String(out.toByteArray());
	}

	/**
	 * On invalid JSON the map comes back empty, so code and tip look up as null; keys missing from
	 * valid JSON give empty strings through optString.
	 */
	static Map parseResponse(String response) {
		Map<String, String> tmp = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(response);
			tmp.put("result", json.optString("result"));
			tmp.put("code", json.optString("code"));
			tmp.put("tip", json.optString("tip"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tmp;
	}
}

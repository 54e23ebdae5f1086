package com.alipay.sdk.app;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay client SDK's pay call (PayTask), and for the Alipay app and pay service
 * behind it, which can't be had here. The user cancels (resultStatus 6001) unless a test's own call
 * sets {@link #paid}; paid, the pay service notifies the order's notify_url that out_trade_no is
 * paid, and the answer is resultStatus 9000.
 */
public class PayTask {
	/** Whether the user pays; false (unpaid, the user cancels) unless a test's own call sets it. */
	public static boolean paid;

	/**
	 * The activity is ignored, whereas the Alipay SDK shows its pay screen over it.
	 */
	public PayTask(Activity activity) {
	}

	/** Pays the order given as key="value" pairs joined by &amp;; blocks, so it is called off the main thread. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		// isShowPayLoading is ignored here, unlike in the Alipay SDK.
		if (!paid) {
			return "resultStatus={6001};memo={用户取消};result={}";
		}
		Map<String, String> order = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int eq = pair.indexOf("=\"");
			order.put(pair.substring(0, eq), pair.substring(eq + 2, pair.length() - 1));
		}
		try {
			HttpURLConnection notice = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
			notice.setDoOutput(true);
			notice.getOutputStream().write(("tradeNo=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")).getBytes("UTF-8"));
			notice.getInputStream().close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "resultStatus={9000};memo={};result={}";
	}
}

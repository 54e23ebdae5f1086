package com.tencent.b.b.h;

import android.content.Context;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the WeChat SDK's API object and the WeChat app: a request opens the app's
 * entry activity (PACKAGE.wxapi.WXEntryActivity; a pay request WXPayEntryActivity) with the answer, as WeChat does.
 * A paid pay request is first notified to the merchant's server, as WeChat's pay service does.
 */
class d implements a_2 {
	static final int SEND_AUTH = 1;
	static final int PAY = 2;

	private final Context context;

	d(Context context) {
		this.context = context;
	}

	@Override
	public boolean a(Intent intent, b handler) {
		if (intent != null && intent.getIntExtra("wx_type", 0) == PAY) {
			com.tencent.b.b.d.b resp = new com.tencent.b.b.d.b();
			resp.a = intent.getIntExtra("wx_errCode", -2);
			handler.a(resp);
			return true;
		}
		if (intent == null || intent.getIntExtra("wx_type", 0) != SEND_AUTH) {
			return false;
		}
		com.tencent.b.b.f.b resp = new com.tencent.b.b.f.b();
		resp.a = intent.getIntExtra("wx_errCode", -2);
		resp.e = intent.getStringExtra("wx_code");
		resp.f = intent.getStringExtra("wx_state");
		handler.a(resp);
		return true;
	}

	@Override
	public boolean a(com.tencent.b.b.d.a_2 req) {
		if (req instanceof com.tencent.b.b.g.a_2) {
			// the pay answer goes to PACKAGE.wxapi.WXPayEntryActivity
			Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("wx_type", PAY);
			intent.putExtra("wx_errCode", c.paid ? 0 : -2);
			if (c.paid) {
				notifyPaid(((com.tencent.b.b.g.a_2) req).e);
			}
			context.startActivity(intent);
			return true;
		}
		if (!(req instanceof com.tencent.b.b.f.a_2)) {
			return false;
		}
		Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("wx_type", SEND_AUTH);
		intent.putExtra("wx_errCode", c.account == null ? -2 : 0);
		intent.putExtra("wx_code", c.account);
		intent.putExtra("wx_state", ((com.tencent.b.b.f.a_2) req).d);
		context.startActivity(intent);
		return true;
	}

	/**
	 * The pay service's notice to the merchant's server that the order of this prepay id is paid:
	 * a form post to the pay notice address set up with the merchant account, here the backend's
	 * /mobile/pay/notify.json on the server of the setting readpen.server.
	 */
	private static void notifyPaid(String prepayId) {
		try {
			HttpURLConnection notice = (HttpURLConnection) new URL(System.getProperty("readpen.server") + "/mobile/pay/notify.json").openConnection();
			notice.setDoOutput(true);
			notice.getOutputStream().write(("tradeNo=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
			notice.getInputStream().close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean a() {
		return true;
	}

	@Override
	public boolean b() {
		return true;
	}
}

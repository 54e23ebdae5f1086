package wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.utils.ILog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the WeChat app, which can't be had here: an IWXAPI (the real WeChat SDK's interface)
 * that a test installs as SessionState.wxApi. A request opens the app's entry activity
 * (PACKAGE.wxapi.WXEntryActivity; a pay request WXPayEntryActivity) with the answer, as WeChat does.
 * WeChat answers "cancelled" to a sign-in unless a test's own call sets {@link #account}, and a pay
 * request unpaid unless it sets {@link #paid}; a paid pay request is first notified to the
 * merchant's server, as WeChat's pay service does.
 */
public class WeChatApp implements IWXAPI {
	/** The WeChat user who confirms a sign-in (it becomes the code the app gets); null: the user cancels. */
	public static String account;

	/** Whether the user pays a pay request; false (unpaid, the user cancels) unless a test's own call sets it. */
	public static boolean paid;

	private final Context context;

	public WeChatApp(Context context) {
		this.context = context;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		Bundle answer = intent == null ? null : intent.getExtras();
		int type = answer == null ? 0 : answer.getInt("_wxapi_command_type");
		if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
			handler.onResp(new PayResp(answer));
			return true;
		}
		if (type == ConstantsAPI.COMMAND_SENDAUTH) {
			handler.onResp(new SendAuth.Resp(answer));
			return true;
		}
		return false;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		BaseResp resp;
		String entry;
		if (req instanceof PayReq) {
			PayResp pay = new PayResp();
			pay.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
			pay.prepayId = ((PayReq) req).prepayId;
			if (paid) {
				notifyPaid(pay.prepayId);
			}
			resp = pay;
			entry = ".wxapi.WXPayEntryActivity";
		} else if (req instanceof SendAuth.Req) {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.errCode = account == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
			auth.code = account;
			auth.state = ((SendAuth.Req) req).state;
			resp = auth;
			entry = ".wxapi.WXEntryActivity";
		} else {
			return false;
		}
		Bundle answer = new Bundle();
		resp.toBundle(answer);
		Intent intent = new Intent().setClassName(context, context.getPackageName() + entry);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(answer);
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
	public boolean isWXAppInstalled() {
		// This always answers true, whereas the real IWXAPI checks whether WeChat is installed on
		// the device.
		return true;
	}

	@Override
	public int getWXAppSupportAPI() {
		// This is a fixed level that passes the pay support check, whereas the real value comes
		// from the installed WeChat.
		return com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
	}

	// The rest of IWXAPI, which the app doesn't call.

	@Override
	public boolean registerApp(String appId) {
		// Nothing is registered here, whereas the real call registers the app id with WeChat.
		return true;
	}

	@Override
	public boolean registerApp(String appId, long flags) {
		return true;
	}

	@Override
	public void unregisterApp() {
	}

	@Override
	public boolean openWXApp() {
		// WeChat is never opened here.
		return false;
	}

	@Override
	public boolean sendReq(BaseReq req, SendReqCallback callback) {
		// The callback is ignored.
		return sendReq(req);
	}

	@Override
	public boolean sendResp(BaseResp resp) {
		// Nothing is sent here, and the answer is always false.
		return false;
	}

	@Override
	public void detach() {
	}

	@Override
	public void setLogImpl(ILog log) {
	}
}

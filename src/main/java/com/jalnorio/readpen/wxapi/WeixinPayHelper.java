/*
 * Starts a WeChat payment. sendPayRequest first checks that WeChat is installed and new enough. It
 * then copies the order fields into a PayReq, stamps the current time, signs the request and hands
 * it to SessionState.wxApi. If the check fails, the user sees a toast and no request is sent.
 */
package com.jalnorio.readpen.wxapi;

import com.jalnorio.readpen.bean.payBean.DDBWeiPayModel;
import com.jalnorio.usercenter.config.SessionState;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.SortedMap;
import java.util.TreeMap;

public class WeixinPayHelper {

	public static void sendPayRequest(DDBWeiPayModel re) {
		if (isWeixinPayAvailable()) {
			PayReq req = new PayReq();
			req.appId = re.getAppid();
			req.partnerId = re.getPartnerId();
			req.prepayId = re.getPrepayId();
			req.packageValue = re.getPackageValue();
			req.nonceStr = re.getNonceStr();
			// The timestamp is made on the device in whole seconds and is not taken from the
			// model; for example, 12345678 ms becomes "12345".
			req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
			// TreeMap orders the keys by character, so createSign receives appid, noncestr,
			// package, partnerid, prepayid, timestamp in that order whatever order they were put
			// in.
			SortedMap<String, String> signParams = new TreeMap<String, String>();
			signParams.put("appid", req.appId);
			signParams.put("partnerid", req.partnerId);
			signParams.put("prepayid", req.prepayId);
			signParams.put("package", req.packageValue);
			signParams.put("noncestr", req.nonceStr);
			signParams.put("timestamp", req.timeStamp);
			// The sign covers the values already set on req; changing any of those six fields
			// after this line would leave the sign out of step with them.
			req.sign =PaySignUtil.createSign(signParams);
			SessionState.wxApi.sendReq(req);
		}
	}

	// 是否支持发起微信支付，安装了微信且版本支持
	private static boolean isWeixinPayAvailable() {
		if (!SessionState.wxApi.isWXAppInstalled()) {
			ToastUtil.showToast("您的设备未安装微信");
			return false;
		}
		if (SessionState.wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
			ToastUtil.showToast("当前版本不支持微信支付功能，请下载最新版本微信");
			return false;
		}
		return true;
	}

}

/*
 * Receives WeChat pay results by handing each intent that starts or re-delivers to this activity
 * to SessionState.wxApi, which calls back onResp with the outcome. onResp turns the result code
 * into an app-wide broadcast and closes the screen, and onReq does nothing. SessionState.wxApi
 * must be non-null before the activity starts, since it is dereferenced directly.
 */
package com.jalnorio.readpen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.usercenter.config.SessionState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zaldevo.uikit.toast.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SessionState.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent rather than the one that
		// created the activity.
		setIntent(intent);
		SessionState.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(final BaseResp baseResp) {
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// 支付成功
			DDBApplication.getInstance().sendBroadcast(new Intent("com.jalnorio.ddb.pay_success_action"));
			finish();
			break;
		case BaseResp.ErrCode.ERR_COMM:
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 支付失败
			DDBApplication.getInstance().sendBroadcast(new Intent("com.jalnorio.ddb.pay_fail_action"));
			ToastUtil.showToast("支付失败");
			finish();
			break;
		// Any other result code sends no broadcast, shows no toast and leaves the activity open.
		default:
			break;
		}
	}
}

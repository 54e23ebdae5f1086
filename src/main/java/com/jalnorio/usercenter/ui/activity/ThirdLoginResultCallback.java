/*
 * Dispatches on the result code. SUCCESS goes to SessionState.loginListener with the message;
 * EMPTY starts UCBindPhoneActivity with the photo and authType extras; NETWORK_FAILURE and every
 * other code show a toast. The three fields are fixed at construction and read by every branch.
 */
package com.jalnorio.usercenter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;

/**
 * Result of UserApi.thirdPartyLogin: a bound account signs in through the auth URL in the tip;
 * an account not yet bound goes on to bind a phone (UCBindPhoneActivity).
 */
public class ThirdLoginResultCallback implements ResultListener {
    final Activity activity;
    final String authType;
    final String photo;

    /** activity may be null (the QQ and Weibo listeners have none); the application context is used then. */
    public ThirdLoginResultCallback(Activity activity, String authType, String photo) {
        this.activity = activity;
        this.authType = authType;
        this.photo = photo;
    }

    @Override
    public void onResult(UCCommonResult result) {
        // With a null activity, the toasts and the bind-phone start use SessionState.context,
        // which must already be set when a QQ or Weibo result arrives.
        Context context = activity != null ? activity : SessionState.context;
        UCResultCode code = result.getCode();
        if (code.equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            // Without a registered loginListener, a success shows nothing.
            if (SessionState.loginListener != null) {
                // The activity is passed as it is, so the listener receives null on the QQ and
                // Weibo paths.
                SessionState.loginListener.onAuthRequested(activity, result.getMessage());
            }
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_EMPTY)) {
            Intent intent = new Intent(context, UCBindPhoneActivity.class);
            // photo may be null, because the QQ and Weibo listeners pass none.
            intent.putExtra("photo", photo);
            intent.putExtra("authType", authType);
            if (activity == null) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added whenever the application context is used.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE)) {
            Toast.makeText(context, "无法连接到网络！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "登录失败，请稍候再试", Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch, so the calling activity closes whether the login worked, needs
        // binding or failed. This is where WXCallBackActivity ends.
        if (activity != null) {
            activity.finish();
        }
    }

}

/*
 * WebChromeClient for the feedback page's WebView. JavaScript alerts become toasts, and an alert
 * containing 成功 also closes the activity and destroys the WebView. Progress events drive the
 * activity's progress bar. At 100 the client injects a script that sets the page's appName, calls
 * updateTipsInfo and fills form fields by id with app details and the stored loginId.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalnorio.readpen.util.DeviceInfo;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.WebViewHelper;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class FeedBackChromeClient extends WebChromeClient {
    final DDBFeedBackActivity activity;

    FeedBackChromeClient(DDBFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        //* 保存成功自动关闭
        if (message.contains("成功")) {
            ToastUtil.showErrorToast(message);
            activity.finish();
            WebViewHelper.destroyWebView(activity.webView);
        } else {
            ToastUtil.showInfoToast(message);
        }
        // Confirming the JsResult ends the page's alert call. Returning true tells WebView this
        // client handled the dialog, so no native alert appears.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        LogUtil.error("test", "newProgress: " + newProgress);
        if (newProgress == 100) {
            // At 100 the bar is hidden and the fields are filled. Any lower value goes to the else
            // branch below.
            activity.progressBar.setVisibility(View.GONE);
            //* 给基础信息填充值
            Map<String, String> keyValuePairs = new HashMap<String, String>();
            keyValuePairs.put("appName", DeviceInfo.getAppName());
            keyValuePairs.put("appCode", DeviceInfo.getAppVersionCode());
            keyValuePairs.put("packageName", DeviceInfo.getAppPackageName());
            keyValuePairs.put("version", DeviceInfo.getAppVersionName());
            keyValuePairs.put("otherInfo", "");
            keyValuePairs.put("loginId", (String) PreferenceUtils.getValue("loginId", ""));
            String jsStr = "appName='" + DeviceInfo.getAppName() + "';updateTipsInfo();";
            for (String key : keyValuePairs.keySet()) {
                // Each value sits inside single quotes, so it passes through escapeJs first. For
                // example, loginId abc produces $('#loginId').val('abc');. HashMap order decides
                // the order of the fields.
                jsStr += "$('#" + key + "').val('" + escapeJs(keyValuePairs.get(key)) + "');";
            }
            activity.webView.loadUrl("javascript:" + jsStr);
        } else {
            // Shows the bar again when progress restarts after it was hidden.
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    // 转义后才能放进JS单引号字符串
    private static String escapeJs(String value) {
        // Backslashes are replaced first, so the backslashes added for quotes and line breaks are
        // not doubled. For example, it's becomes it\'s. String.valueOf turns a null value into the
        // text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}

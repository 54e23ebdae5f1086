/*
 * Shows the password-recovery web page in a WebView with JavaScript enabled and a back button. The
 * page URL is ApiUrls.findPasswordUrl plus the current loginId as siteCode. The hardware back key
 * steps back through the page history before closing the screen, and onDestroy pauses and destroys
 * the WebView.
 */
package com.jalnorio.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.ApiUrls;
import com.jalnorio.usercenter.config.SessionState;

public class UCFindPasswordActivity extends Activity {

    WebView webView;
    ProgressBar progressBar;
    private ImageView backButton;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initViews() {
        webView = (WebView) findViewById( ViewIds.wv_findPassword);
        backButton = (ImageView) findViewById( ViewIds.iv_back);
        backButton.setOnClickListener(new FindPasswordBackListener(this));
        progressBar = (ProgressBar) findViewById( ViewIds.pb_load);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过js打开新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应屏幕
        settings.setSupportZoom(false);// 不支持变焦
        settings.setUseWideViewPort(true);// 使用宽视口
        settings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        settings.setAppCacheEnabled(false);// 不允许保存缓存
        webView.setBackgroundColor(Color.parseColor("#00000000")); // 透明背景

        // Appends with '&', so the base URL must already carry a query: "…?a=1" becomes
        // "…?a=1&siteCode=" followed by SessionState.loginId.
        StringBuilder uri = new StringBuilder(ApiUrls.findPasswordUrl);
        uri.append("&siteCode=").append(SessionState.loginId);
        webView.loadUrl(uri.toString());

        webView.setWebViewClient(new FindPasswordWebViewClient(this));
        webView.setWebChromeClient(new FindPasswordChromeClient(this));
    }

    public void destroyWebView(WebView webView) {
        if (webView != null) {

            try {
                // onPause is invoked reflectively and any failure is ignored, so removal and
                // destroy still proceed.
                WebView.class.getMethod("onPause").invoke(webView);
            } catch (Exception e) {
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.ucfind_password_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; destroyWebView skips a null view.
        destroyWebView(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history; only with no page to return to does it finish.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }

            // After finish, the event still falls through to super.onKeyDown.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}

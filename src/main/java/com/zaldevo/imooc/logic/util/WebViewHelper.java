/*
 * Sets up WebViews to show HTML fragments. setupWebView applies the settings, loadHtmlContent
 * wraps a fragment between htmlHead and htmlTail and exposes an ActivityHolder to page scripts,
 * and destroyWebView tears a view down.
 */
package com.zaldevo.imooc.logic.util;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {
    /**
     * Links stylesheets and scripts from the app's assets and opens a content div that htmlTail
     * closes.
     */
    public static String htmlHead = "<!DOCTYPE><html><head>"
            + "<link href=\"file:///android_asset/style.css\" type=\"text/css\" rel=\"stylesheet\" />"
            + "<link href=\"file:///android_asset/prettify.css\" type=\"text/css\" rel=\"stylesheet\" />"
            + "<script type=\"text/javascript\" src=\"file:///android_asset/replace.js\"></script>"
            + "<script type=\"text/javascript\" src=\"file:///android_asset/prettify.js\"></script>"
            + "</head><body><div class=\"detail-content\">";
    /**
     * Calls prettyPrint and prettyImage after the content, so the scripts loaded in htmlHead are
     * already defined.
     */
    public static String htmlTail = "</div><script>prettyPrint();prettyImage();</script></body></html>";

    /**
     * WebView的设置
     */
    public static void setupWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过js打开新窗口
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
        webView.getSettings().setSupportZoom(false);// 禁用网页缩放
        webView.getSettings().setBuiltInZoomControls(false); // 禁用网页缩放
        webView.setBackgroundColor(Color.parseColor("#00000000")); // 背景设置为透明
        // Serves cached content whenever any exists, even if stale, and uses the network only
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient());
    }


    /**
     * 显示HTML内容
     * @param newContent 内容
     */
    public static void loadHtmlContent(String newContent, WebView webView, Activity activity) {
        setupWebView(webView);
        webView.loadDataWithBaseURL(null, htmlHead + newContent + htmlTail,
                "text/html", "utf-8", null);
        // Page scripts see the holder under the name jalnorio.
        webView.addJavascriptInterface(new ActivityHolder(activity), "jalnorio");
    }
    /**
     * WebView销毁
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            try {
                // Pauses through reflection and ignores any failure, then detaches the children
                // before destroy.
                WebView.class.getMethod("onPause").invoke(webView);
            } catch (Exception ignored) {
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }
}

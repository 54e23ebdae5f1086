/*
 * Routes link loads inside the find-password WebView. A URL containing "login.jsp" closes the
 * activity, tel: links open the dialer, and everything else loads in the same view.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FindPasswordWebViewClient extends WebViewClient {
    final UCFindPasswordActivity activity;

    FindPasswordWebViewClient(UCFindPasswordActivity act) {
        activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("login.jsp")) {
            activity.finish();
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }

        // Always true, because every case is handled here instead of by the WebView's default
        // loading.
        return true;
    }

}

/*
 * Mirrors WebView load progress into the activity's progress bar, hiding it at 100 and showing it
 * again for any value below that.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FindPasswordChromeClient extends WebChromeClient {
    final UCFindPasswordActivity activity;

    FindPasswordChromeClient(UCFindPasswordActivity act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // Shown again here because an earlier finished load left it GONE.
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

}

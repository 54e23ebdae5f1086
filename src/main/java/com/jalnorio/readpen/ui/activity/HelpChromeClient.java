/*
 * WebChromeClient that drives the progress bar of DDBConnectHelpActivity from the page load
 * progress.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HelpChromeClient extends WebChromeClient {
    final DDBConnectHelpActivity activity;

    HelpChromeClient(DDBConnectHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides. Any lower value, such as 40, shows the bar again if hidden and
        // sets it to that value, so a second load after a finished one still shows progress.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}

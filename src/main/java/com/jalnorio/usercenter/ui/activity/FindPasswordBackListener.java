/*
 * Back button for the find-password WebView: goes back a page while history allows, otherwise
 * closes the activity.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class FindPasswordBackListener implements View.OnClickListener {
    final UCFindPasswordActivity activity;

    FindPasswordBackListener(UCFindPasswordActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack())
            activity.webView.goBack();
        else
            activity.finish();
    }
}

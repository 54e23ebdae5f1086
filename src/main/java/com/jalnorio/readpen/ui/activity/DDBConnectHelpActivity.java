/*
 * Shows a help page in a WebView, under a fixed title, for when the reading pen cannot connect.
 * initViews sets up the WebView through WebViewHelper, loads the connect-error URL from ApiUrls
 * and attaches a HelpChromeClient built with this activity. progressBar and webView are
 * package-private, so classes in the same package, such as that client, can reach them.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.zaldevo.imooc.logic.util.ApiUrls;
import com.zaldevo.imooc.logic.util.WebViewHelper;

public class DDBConnectHelpActivity extends DDBBaseFragmentActivity {
    ProgressBar progressBar;
    WebView webView;
    private BaseTitleView titleView;

    
    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.btv);
        titleView.setTitle("点读笔无法连接");
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (WebView) findViewById(R.id.wv);
        WebViewHelper.setupWebView(webView);
        webView.loadUrl(ApiUrls.getInstance().connectErrorUrl);
        webView.setWebChromeClient(new HelpChromeClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_activity_connect_help);
        initViews();
    }
}

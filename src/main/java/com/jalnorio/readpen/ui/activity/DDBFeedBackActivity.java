/*
 * Shows the feedback web page in a WebView under a titled bar. The page is loaded from the ApiUrls
 * feedback URL once WebViewHelper has set up the view.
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

/**
 * 意见反馈
 */
public class DDBFeedBackActivity extends DDBBaseFragmentActivity {
	ProgressBar progressBar;
	WebView webView;
	private BaseTitleView titleView;

	/**
	 * 初始化views
	 */
	private void initViews() {
		titleView = (BaseTitleView) findViewById(R.id.feed_back_title);
		titleView.setTitle("意见反馈");

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		webView = (WebView) findViewById(R.id.web_view);
		// Setup comes before loadUrl so the page loads with those settings. The chrome client is
		// given this activity.
		WebViewHelper.setupWebView(webView);
		webView.loadUrl(ApiUrls.getInstance().feedbackUrl);
		webView.setWebChromeClient(new FeedBackChromeClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is torn down through WebViewHelper when the page closes.
		WebViewHelper.destroyWebView(webView);
	}
}

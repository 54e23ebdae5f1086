/*
 * Mirrors a WebView's load progress in ProgressWebView's progress bar.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives the progress bar of a ProgressWebView and hides it once the page has loaded.
 */
class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only exactly 100 hides the bar; any lower value shows it again, so a later load makes it
		// reappear.
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		// The base class still gets every progress change after the bar is updated.
		super.onProgressChanged(view, newProgress);
	}
}

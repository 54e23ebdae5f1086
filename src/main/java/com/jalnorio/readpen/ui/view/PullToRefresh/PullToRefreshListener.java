/*
 * Both callbacks receive the layout that fired, so one listener can serve several layouts.
 */
package com.jalnorio.readpen.ui.view.PullToRefresh;

/**
 * Told by a PullToRefreshLayout when it is pulled down (refresh) or up (load more).
 */
public interface PullToRefreshListener {
	void onRefresh(PullToRefreshLayout pullToRefreshLayout);

	void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}

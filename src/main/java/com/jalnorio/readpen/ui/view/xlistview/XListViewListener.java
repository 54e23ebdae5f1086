/*
 * Callbacks from XListView; the listener must end each request with stopRefresh or stopLoadMore,
 * or further requests stay blocked.
 */
package com.jalnorio.readpen.ui.view.xlistview;

/**
 * Told by XListView when the user pulls the list down (refresh) or scrolls to its end (load more).
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}

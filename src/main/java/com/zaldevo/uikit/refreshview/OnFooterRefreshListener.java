/*
 * Callback MCPullToRefreshView invokes when scrolling stops on its last row.
 */
package com.zaldevo.uikit.refreshview;

/**
 * Asked to load the next page once the list is scrolled to its end.
 */
public interface OnFooterRefreshListener {
	void onFooterRefresh(MCPullToRefreshView view);
}

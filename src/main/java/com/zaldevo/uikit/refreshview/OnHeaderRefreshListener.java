/*
 * Callback MCPullToRefreshView invokes from startRefresh, including after a long enough pull.
 */
package com.zaldevo.uikit.refreshview;

/**
 * Asked to reload the list from its first page.
 */
public interface OnHeaderRefreshListener {
	void onHeaderRefresh(MCPullToRefreshView view);
}

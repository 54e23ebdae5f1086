package com.zaldevo.uikit.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zaldevo.base.adapter.BaseAdapter2;

/**
 * List that asks its header listener to reload (startRefresh) and its footer listener for more rows
 * when it is scrolled to the last row.
 */
public class MCPullToRefreshView extends ListView implements AbsListView.OnScrollListener {
	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	public MCPullToRefreshView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public MCPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		this.footerRefreshListener = listener;
	}

	public void setDataAdapter(BaseAdapter2 adapter) {
		setAdapter(adapter);
	}

	public void startRefresh() {
		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && footerRefreshListener != null
				&& getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			footerRefreshListener.onFooterRefresh(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

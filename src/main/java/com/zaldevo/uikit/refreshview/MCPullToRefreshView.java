/*
 * Pull detection sits in dispatchTouchEvent, which watches every touch before the ListView handles
 * it, so normal scrolling is unchanged; load-more comes from the list acting as its own scroll
 * listener. startRefresh can also be called directly.
 */
package com.zaldevo.uikit.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zaldevo.base.adapter.ViewHolderAdapter;

/**
 * List that asks its header listener to reload (startRefresh) when it is pulled down at its top by
 * PULL_DISTANCE dp and let go, and its footer listener for more rows when it is scrolled to the last
 * row.
 */
public class MCPullToRefreshView extends ListView implements AbsListView.OnScrollListener {
	private static final int PULL_DISTANCE = 60;
	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;
	/** Where a touch that began with the list at its top went down; -1 for any other touch. */
	private float pullStartY = -1;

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

	public void setDataAdapter(ViewHolderAdapter adapter) {
		setAdapter(adapter);
	}

	public void startRefresh() {
		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// At top means no rows, or row 0 first with its top not above the top padding.
			boolean atTop = getChildCount() == 0
					|| (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
			pullStartY = atTop ? event.getY() : -1;
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && pullStartY >= 0) {
			// The threshold is in pixels: at density 2, a release more than 120 px below the press
			// refreshes.
			if (event.getY() - pullStartY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
				startRefresh();
			}
			// Reset on every release; the next press always sets it anew, so a cancelled gesture
			// cannot carry over.
			pullStartY = -1;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires each time scrolling stops with the last row visible, so repeated stops at the end
		// ask again; an empty list never asks.
		if (scrollState == SCROLL_STATE_IDLE && footerRefreshListener != null
				&& getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			footerRefreshListener.onFooterRefresh(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

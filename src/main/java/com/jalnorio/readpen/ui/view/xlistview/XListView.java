/*
 * ListView with its own refresh header as the first header row and an optional load-more footer. A
 * downward drag of more than 100 px at the top calls onRefresh, and coming to rest on the last row
 * calls onLoadMore, each only while no other request is running. The refreshing and loadingMore
 * flags block repeats until the listener calls stopRefresh or stopLoadMore.
 */
package com.jalnorio.readpen.ui.view.xlistview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a refresh header of its own (the first header row) and a load-more footer.
 * Pulling down at the top asks the listener to refresh; reaching the end with load-more enabled
 * asks it for the next page. The listener ends either with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private final TextView header;
	private final TextView footer;
	private XListViewListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no press has been recorded; raw screen Y is used so that list scrolling does not
	 * change the measured distance.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(View.GONE);
		// Added as a non-selectable header without data; it occupies adapter position 0.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 20, 0, 20);
		footer.setText("加载更多");
		footer.setOnClickListener(new FooterClickListener(this));
		// super is called so that the list itself receives the scroll events.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// The footer is added only when no footer exists yet, so repeated enabling adds it once.
		if (enable && getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
		} else if (!enable) {
			removeFooterView(footer);
		}
	}

	/** Shows the time of the last refresh in the header. */
	public void setRefreshTime() {
		// HH:mm gives 24-hour time, for example 14:05.
		header.setText("最后更新：" + DateFormat.format("HH:mm", System.currentTimeMillis()));
	}

	public void stopRefresh() {
		// Clearing the flag lets the next downward drag start another refresh.
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		// Clearing the flag lets the next stop at the end of the list, or a footer tap, load
		// again.
		loadingMore = false;
		footer.setText("加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// A pull of 100 px or more while the list is at its top refreshes it.
			if (downY >= 0 && ev.getRawY() - downY > 100 && getFirstVisiblePosition() == 0) {
				startRefresh();
			}
			// Resetting means an UP with no matching DOWN cannot trigger a refresh.
			downY = -1;
			break;
		}
		// The event still goes to ListView, so scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		// A refresh already running or a missing listener makes this call do nothing.
		if (!refreshing && listener != null) {
			refreshing = true;
			header.setText("正在刷新...");
			header.setVisibility(View.VISIBLE);
			listener.onRefresh();
		}
	}

	void startLoadMore() {
		// Load-more is refused while a refresh is running, so the two never overlap from this
		// view's side.
		if (pullLoadEnable && !loadingMore && !refreshing && listener != null) {
			loadingMore = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows, so this fires when scrolling stops with
		// the last row, usually the footer, on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

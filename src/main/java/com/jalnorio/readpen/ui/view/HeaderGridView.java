package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView that shows fixed header views above its items by wrapping the real adapter in
 * HeaderGridAdapter.
 */
public class HeaderGridView extends GridView {
	/**
	 * HeaderViewInfo entries in the order added. This list is passed to every HeaderGridAdapter built
	 * in setAdapter.
	 */
	private ArrayList headers = new ArrayList();

	public HeaderGridView(Context context) {
		super(context);
		init();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Header views must not be clipped by the grid.
		super.setClipChildren(false);
	}

	/**
	 * Add a fixed view to appear at the top of the grid. If addHeaderView is
	 * called more than once, the views will appear in the order they were
	 * added.
	 * <p>
	 * NOTE: Call this before calling setAdapter.
	 * 
	 * @param v
	 *            The view to add.
	 */
	public void addHeaderView(View v) {
		addHeaderView(v, null, true);
	}

	@Override
	public void setClipChildren(boolean clipChildren) {
		// Ignore, since the header rows depend on not being clipped
	}

	/**
	 * Add a fixed view to appear at the top of the grid. If addHeaderView is
	 * called more than once, the views will appear in the order they were
	 * added.
	 * <p>
	 * NOTE: Call this before calling setAdapter.
	 * 
	 * @param v
	 *            The view to add.
	 * @param data
	 *            Data to associate with this view
	 * @param isSelectable
	 *            true if the fixed view should be selectable
	 *            in the GridView
	 */
	public void addHeaderView(View v, Object data, boolean isSelectable) {
		ListAdapter adapter = getAdapter();
		// A wrapped adapter is allowed because it is told of the new header below. A plain adapter
		// means setAdapter ran while no headers existed.
		if (adapter != null && !(adapter instanceof HeaderGridAdapter)) {
			throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
		}
		HeaderViewInfo holder = new HeaderViewInfo();

		// Each header sits inside its own HeaderGridFrameLayout tied to this grid.
		FrameLayout hl = new HeaderGridFrameLayout(this, getContext());

		hl.addView(v);
		holder.view = v;
		holder.parent = hl;
		holder.data = data;
		holder.isSelectable = isSelectable;

		headers.add(holder);

		if (adapter != null) {
			((HeaderGridAdapter) adapter).notifyHeadersChanged();
		}
	}

	/**
	 * Returns the number of headers in this grid.
	 * 
	 * @return The number of headers in this grid.
	 */
	public int getHeaderViewCount() {
		return headers.size();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Pass the current column count on to the wrapping adapter
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderGridAdapter) {
			HeaderGridAdapter wrapper = (HeaderGridAdapter) adapter;
			// Runs on every measure pass, because the column count can change with width.
			wrapper.setNumColumns(getNumColumns());
		}
	}

	/**
	 * Wraps the adapter in a HeaderGridAdapter when header views have been added.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// With no headers the raw adapter is installed, so any later addHeaderView call throws.
		if (headers.size() > 0) {
			HeaderGridAdapter hadapter = new HeaderGridAdapter(headers, adapter);
			int numColumns = getNumColumns();
			// Only counts above 1 are passed here. onMeasure passes the measured count once known.
			if (numColumns > 1) {
				hadapter.setNumColumns(numColumns);
			}
			super.setAdapter(hadapter);
		} else {
			super.setAdapter(adapter);
		}
	}

}

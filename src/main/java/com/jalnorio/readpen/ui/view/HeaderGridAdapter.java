/*
 * Wraps a ListAdapter so a GridView can show full-width headers: every header takes a row of
 * numColumns cells and the wrapped items are shifted past them. Positions below headerCells() are
 * header rows, each holding the header's container in the first cell and invisible fillers after
 * it. Data-change observers are registered on both this adapter and the wrapped one, and
 * HeaderGridView must call setNumColumns whenever its column count changes so positions stay
 * aligned.
 */
package com.jalnorio.readpen.ui.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * The adapter HeaderGridView installs when it has headers: each header fills a whole row (the
 * header cell, then numColumns - 1 empty cells), and the wrapped adapter's items follow.
 */
class HeaderGridAdapter implements WrapperListAdapter, Filterable {
	/**
	 * This adapter's own observable lets header and column changes notify the grid even when the
	 * wrapped adapter has not changed.
	 */
	private final DataSetObservable observable = new DataSetObservable();
	private final ListAdapter adapter;
	/**
	 * Holds HeaderViewInfo entries; the list is the caller's own, so headers added there appear
	 * after notifyHeadersChanged.
	 */
	private final ArrayList headers;
	/**
	 * Starts at 1 until the grid reports its column count.
	 */
	private int numColumns = 1;

	HeaderGridAdapter(ArrayList headers, ListAdapter adapter) {
		this.headers = headers;
		this.adapter = adapter;
	}

	public void setNumColumns(int numColumns) {
		// Values below 1 are ignored, so the division and modulo below never use zero.
		if (numColumns >= 1 && this.numColumns != numColumns) {
			this.numColumns = numColumns;
			notifyHeadersChanged();
		}
	}

	public void notifyHeadersChanged() {
		observable.notifyChanged();
	}

	private int headerCells() {
		// For example 2 headers in a 3-column grid occupy 6 cells, positions 0 to 5.
		return headers.size() * numColumns;
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public Object getItem(int position) {
		if (position < headerCells()) {
			// Only the first cell of a header row returns the header's data: with 3 columns,
			// position 3 returns headers[1].data, and positions 4 and 5 return null.
			return position % numColumns == 0 ? ((HeaderViewInfo) headers.get(position / numColumns)).data : null;
		}
		return adapter == null ? null : adapter.getItem(position - headerCells());
	}

	@Override
	public long getItemId(int position) {
		// Header cells and positions with no wrapped adapter return -1.
		if (position >= headerCells() && adapter != null) {
			return adapter.getItemId(position - headerCells());
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < headerCells()) {
			HeaderViewInfo header = (HeaderViewInfo) headers.get(position / numColumns);
			if (position % numColumns == 0) {
				// The first cell returns the header's parent container, not header.view itself.
				return header.parent;
			}
			// The empty cells of a header row take the header's height, so the row keeps it.
			if (convertView == null) {
				convertView = new View(parent.getContext());
			}
			convertView.setVisibility(View.INVISIBLE);
			// The filler copies the header view's current height, which is 0 until that view has
			// been laid out.
			convertView.setMinimumHeight(header.view.getHeight());
			return convertView;
		}
		return adapter.getView(position - headerCells(), convertView, parent);
	}

	@Override
	public int getItemViewType(int position) {
		if (position < headerCells()) {
			// Header rows are never recycled into item rows.
			return position % numColumns == 0 ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER : AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}
		// Item view types pass through with positions shifted past the header cells.
		return adapter == null ? 0 : adapter.getItemViewType(position - headerCells());
	}

	@Override
	public int getViewTypeCount() {
		// Only the wrapped adapter's types are counted, because header cells use the special
		// header and ignore types.
		return adapter == null ? 1 : adapter.getViewTypeCount();
	}

	@Override
	public boolean isEnabled(int position) {
		if (position < headerCells()) {
			// Filler cells are never enabled; a header cell is enabled only when its isSelectable
			// flag is set.
			return position % numColumns == 0 && ((HeaderViewInfo) headers.get(position / numColumns)).isSelectable;
		}
		return adapter == null || adapter.isEnabled(position - headerCells());
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Always false because filler cells are disabled, which makes the grid ask isEnabled for
		// each position.
		return false;
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		// Headers count as content, so the grid is empty only when there are no headers and no
		// items.
		return (adapter == null || adapter.isEmpty()) && headers.size() == 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
		// Observers go to both sources, so they hear about header changes and item changes alike;
		// unregistering mirrors this.
		if (adapter != null) adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
		if (adapter != null) adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public Filter getFilter() {
		return adapter instanceof Filterable ? ((Filterable) adapter).getFilter() : null;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}
}

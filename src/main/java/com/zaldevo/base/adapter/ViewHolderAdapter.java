/*
 * getView builds or reuses a ViewHolder for each row and passes it, with the row's item, to
 * convert. The add, set and clear methods change the single items list and call
 * notifyDataSetChanged. The many same-purpose methods are aliases of clear, addAll and the items
 * getter.
 */
package com.zaldevo.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one list of models: each row is inflated once from layoutResId, keeps a
 * ViewHolder in its tag and is filled by convert.
 */
public abstract class ViewHolderAdapter extends BaseAdapter {
	protected Context context;
	protected int layoutResId;
	/**
	 * Raw list that starts empty and is never replaced, so every getter below returns this same
	 * object.
	 */
	protected List items = new ArrayList();

	public ViewHolderAdapter(Context context, int layoutResId) {
		this.context = context;
		this.layoutResId = layoutResId;
	}

	protected abstract void convert(ViewHolder holder, Object item);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when rows before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// attachToRoot is false because the list adds the row itself; the parent is passed so
			// the layout's params are read.
			holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
		} else {
			// A recycled row must carry its ViewHolder in its tag, or this cast gives null or
			// fails.
			holder = (ViewHolder) convertView.getTag();
		}
		// convert runs for new and recycled rows alike. It must set every view it uses, or values
		// from a reused row stay on screen.
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void clearItems() {
		clear();
	}

	public void clearData() {
		clear();
	}

	public void addAll(List list) {
		// A null list adds nothing but still notifies.
		if (list != null) {
			items.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void addItems(List list) {
		addAll(list);
	}

	public void addData(List list) {
		addAll(list);
	}

	/**
	 * Replaces the rows with a copy of list, so the caller may go on changing its own list.
	 */
	public void setData(List list) {
		items.clear();
		addAll(list);
	}

	public void addItem(Object item) {
		items.add(item);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, not a copy. Changes made through it reach the list view only after
	 * notifyDataSetChanged.
	 */
	public List getItems() {
		return items;
	}

	public List getList() {
		return items;
	}

	public List getAdapterList() {
		return items;
	}

	public List getDataList() {
		return items;
	}
}

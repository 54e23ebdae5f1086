package com.zaldevo.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds one row view of a ViewHolderAdapter and caches the child views looked up by id.
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	private final View convertView;

	public ViewHolder(View convertView) {
		this.convertView = convertView;
		convertView.setTag(this);
	}

	public View getConvertView() {
		return convertView;
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return view;
	}

	public void setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
	}
}

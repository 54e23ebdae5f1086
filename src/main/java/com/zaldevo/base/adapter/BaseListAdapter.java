package com.zaldevo.base.adapter;

import android.content.Context;

/**
 * A BaseAdapter2 whose rows are filled by bindView.
 */
public abstract class BaseListAdapter extends BaseAdapter2 {

	public BaseListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	protected abstract void bindView(ViewHolder holder, Object item);

	@Override
	protected void convert(ViewHolder holder, Object item) {
		bindView(holder, item);
	}
}

/*
 * convert passes each holder and item straight to bindView, so subclasses implement bindView only.
 */
package com.zaldevo.base.adapter;

import android.content.Context;

/**
 * A ViewHolderAdapter whose rows are filled by bindView.
 */
public abstract class BaseListAdapter extends ViewHolderAdapter {

	public BaseListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	protected abstract void bindView(ViewHolder holder, Object item);

	@Override
	protected void convert(ViewHolder holder, Object item) {
		bindView(holder, item);
	}
}

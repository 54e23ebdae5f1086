/*
 * Binds each learned book to a grid cell of MyPenFragment, loading the cover image from the book's
 * photo URL and showing the book's name.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBLearnedBookModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.asyncimage.MCImageView;

/**
 * 已学图书适配器
 */
class BookListAdapter extends ViewHolderAdapter {
	final MyPenFragment fragment;

	BookListAdapter(MyPenFragment fragment, Context context, int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		// Every item must be a DDBLearnedBookModel; any other type fails this cast.
		DDBLearnedBookModel book = (DDBLearnedBookModel) item;
		((MCImageView) holder.getView(R.id.book_item_cover)).setImageUrl(book.getPhoto());
		((TextView) holder.getView(R.id.book_item_name)).setText(book.getName());
	}
}

/*
 * Fills one comment row of the shop comment list: the commenter's photo URL goes to a round image
 * view, and the login id, content and time go to three text views.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBCommentModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.imooc.ui.view.CircleImageView;

class ShopCommentAdapter extends ViewHolderAdapter {
	final DDBShopCommentActivity activity;

	ShopCommentAdapter(DDBShopCommentActivity paramDDBShopCommentActivity,
			Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramDDBShopCommentActivity;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		// Every item handed to this adapter must be a DDBCommentModel; any other type throws
		// ClassCastException here.
		DDBCommentModel comment = (DDBCommentModel) item;
		// Views are looked up by id in the row's holder, so the row layout passed to the
		// constructor must contain all four ids.
		CircleImageView userPhoto = (CircleImageView) holder.getView(R.id.civ_comment_photo);
		TextView nameText = (TextView) holder.getView(R.id.tv_comment_name);
		TextView contextText = (TextView) holder.getView(R.id.tv_comment_content);
		TextView timeText = (TextView) holder.getView(R.id.tv_time);
		userPhoto.setImageUrl(comment.getPhoto());
		nameText.setText(comment.getLoginId());
		contextText.setText(comment.getContent());
		timeText.setText(comment.getTime());
	}
}

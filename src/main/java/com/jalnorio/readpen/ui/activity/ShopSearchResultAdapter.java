package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.bean.DDBShopModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.asyncimage.MCImageView;

class ShopSearchResultAdapter extends ViewHolderAdapter {
	final DDBShopSearchActivity activity;

	ShopSearchResultAdapter(DDBShopSearchActivity paramDDBShopSearchActivity,
			Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramDDBShopSearchActivity;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		DDBShopModel shop = (DDBShopModel) item;
		MCImageView shopImage = (MCImageView) holder.getView(2131493473);
		TextView shopNameText = (TextView) holder.getView(2131493476);
		TextView shopAuthorText = (TextView) holder.getView(2131493478);
		TextView shopInfoText = (TextView) holder.getView(2131493480);
		TextView shopCountText = (TextView) holder.getView(2131493710);
		shopImage.setImageUrl(shop.getPhoto());
		shopNameText.setText(shop.getName());
		shopAuthorText.setText(shop.getAuthor());
		shopInfoText.setText(shop.getIntroduction());
		shopCountText.setText(shop.getReadnum());
	}
}

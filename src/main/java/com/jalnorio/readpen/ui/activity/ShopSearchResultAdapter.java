/*
 * Binds one shop result row on the search screen: each DDBShopModel supplies the cover image URL
 * for an async image view plus name, author, introduction and read count text.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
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
		// Items must be DDBShopModel instances; this adapter feeds the result list, while the two
		// search adapters in this package take DDBShopSearchModel.
		DDBShopModel shop = (DDBShopModel) item;
		MCImageView shopImage = (MCImageView) holder.getView(R.id.miv_shop_image);
		TextView shopNameText = (TextView) holder.getView(R.id.tv_shop_name);
		TextView shopAuthorText = (TextView) holder.getView(R.id.tv_shop_author);
		TextView shopInfoText = (TextView) holder.getView(R.id.tv_shop_intro);
		TextView shopCountText = (TextView) holder.getView(R.id.tv_search_result_readnum);
		shopImage.setImageUrl(shop.getPhoto());
		shopNameText.setText(shop.getName());
		shopAuthorText.setText(shop.getAuthor());
		shopInfoText.setText(shop.getIntroduction());
		shopCountText.setText(shop.getReadnum());
	}
}

/*
 * Binds each good to a row of the ShopFragment list: cover image from its photo URL, name, author
 * and price.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.asyncimage.MCImageView;

/**
 * 商品列表适配器
 */
class ShopListAdapter extends ViewHolderAdapter {
	final ShopFragment fragment;

	ShopListAdapter(ShopFragment fragment, Context context, int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		// Every item must be a DDBShopModel. The price is shown exactly as getPrice gives it,
		// after a full-width yuan sign, with no formatting here.
		DDBShopModel shop = (DDBShopModel) item;
		((MCImageView) holder.getView(R.id.shop_item_cover)).setImageUrl(shop.getPhoto());
		((TextView) holder.getView(R.id.shop_item_name)).setText(shop.getName());
		((TextView) holder.getView(R.id.shop_item_author)).setText(shop.getAuthor());
		((TextView) holder.getView(R.id.shop_item_price)).setText("￥" + shop.getPrice());
	}
}

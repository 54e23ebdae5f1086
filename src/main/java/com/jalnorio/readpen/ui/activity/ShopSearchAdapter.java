/*
 * Binds one search-history row: each item is cast to DDBShopSearchModel, its name goes into the
 * row text, and the history icon is shown while the search icon is hidden.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBShopSearchModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;

class ShopSearchAdapter extends ViewHolderAdapter {
	final DDBShopSearchActivity activity;

	ShopSearchAdapter(DDBShopSearchActivity paramDDBShopSearchActivity,
			Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramDDBShopSearchActivity;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		DDBShopSearchModel shopSearch = (DDBShopSearchModel) item;
		((ImageView) holder.getView(R.id.iv_search_item_search)).setVisibility(View.GONE);
		((ImageView) holder.getView(R.id.iv_search_item_history)).setVisibility(View.VISIBLE);
		((TextView) holder.getView(R.id.tv_search_item_name)).setText(shopSearch.getName());
	}
}

package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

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
		((ImageView) holder.getView(2131493707)).setVisibility(8);
		((ImageView) holder.getView(2131493706)).setVisibility(0);
		((TextView) holder.getView(2131493708)).setText(shopSearch.getName());
	}
}

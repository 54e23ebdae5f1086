package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.readpen.bean.DDBShopSearchModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;

class ShopSearchHighlightAdapter extends ViewHolderAdapter {
	final DDBShopSearchActivity activity;

	ShopSearchHighlightAdapter(DDBShopSearchActivity paramDDBShopSearchActivity,
			Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramDDBShopSearchActivity;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		DDBShopSearchModel shopSearch = (DDBShopSearchModel) item;
		((ImageView) holder.getView(2131493706)).setVisibility(8);
		((ImageView) holder.getView(2131493707)).setVisibility(0);
		TextView nameText = (TextView) holder.getView(2131493708);
		char[] s1 = this.activity.searchInput.getText().toString()
				.toCharArray();
		char[] s2 = shopSearch.getName().toCharArray();
		SpannableString spfheightLight = new SpannableString(
				shopSearch.getName());
		// Colour every character of the name that also occurs in the search text.
		for (int k = 0; k < s1.length; k++) {
			for (int j = 0; j < s2.length; j++) {
				if (s1[k] == s2[j]) {
					spfheightLight
							.setSpan(
									new ForegroundColorSpan(Color.rgb(243, 59,
											34)), j, j + 1, 17);
				}
			}
		}
		nameText.setText(spfheightLight);
	}
}

/*
 * Binds one live-suggestion row on the shop search screen: it shows the search icon instead of the
 * history icon and colours the letters of the suggested name that also appear in the text typed so
 * far.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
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
		((ImageView) holder.getView(R.id.iv_search_item_history)).setVisibility(View.GONE);
		((ImageView) holder.getView(R.id.iv_search_item_search)).setVisibility(View.VISIBLE);
		TextView nameText = (TextView) holder.getView(R.id.tv_search_item_name);
		// The query is read from the search box at bind time, so highlighting follows whatever the
		// box holds when the row is bound.
		char[] s1 = this.activity.searchInput.getText().toString()
				.toCharArray();
		char[] s2 = shopSearch.getName().toCharArray();
		SpannableString spfheightLight = new SpannableString(
				shopSearch.getName());
		// Colour every character of the name that also occurs in the search text.
		for (int k = 0; k < s1.length; k++) {
			// Matching is per character and ignores position: the query "ab" against the name
			// "banana" colours indexes 0, 1, 3 and 5; a repeated query character adds another span
			// over the same indexes.
			for (int j = 0; j < s2.length; j++) {
				if (s1[k] == s2[j]) {
					spfheightLight
							.setSpan(
									new ForegroundColorSpan(Color.rgb(243, 59,
											34)), j, j + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
		}
		nameText.setText(spfheightLight);
	}
}

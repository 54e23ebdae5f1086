package com.jalnorio.readpen.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final DDBShopSearchActivity activity;

	SearchTextWatcher(DDBShopSearchActivity paramDDBShopSearchActivity) {
		super();
		this.activity = paramDDBShopSearchActivity;
	}

	public void afterTextChanged(Editable paramEditable) {
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		if (paramCharSequence.length() == 0) {
			if (this.activity.historyAdapter.getList().size() != 0) {
				this.activity.historyPanel.setVisibility(0);
				this.activity.historyList.setVisibility(0);
				this.activity.clearHistoryLayout.setVisibility(0);
			}
			this.activity.searchButton.setText("");
			this.activity.nameList.setVisibility(8);
		}else {
			this.activity.historyPanel.setVisibility(8);
			this.activity.historyList.setVisibility(8);
			this.activity.clearHistoryLayout.setVisibility(8);
			this.activity.nameList.setVisibility(0);
			this.activity.searchButton.setText("");
			this.activity.showSuggestions(paramCharSequence.toString());
		}
		this.activity.shopList.setVisibility(8);
	}
}

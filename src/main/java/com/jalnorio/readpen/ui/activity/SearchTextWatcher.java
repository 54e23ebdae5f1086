/*
 * Switches the shop search screen between its history view and its suggestion view as the query
 * text changes, and hides the result list on every edit so old results do not sit beside new text.
 */
package com.jalnorio.readpen.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
		// Empty query: history rows reappear only if the history adapter holds at least one entry,
		// and suggestions are hidden.
		if (paramCharSequence.length() == 0) {
			if (this.activity.historyAdapter.getList().size() != 0) {
				this.activity.historyPanel.setVisibility(View.VISIBLE);
				this.activity.historyList.setVisibility(View.VISIBLE);
				this.activity.clearHistoryLayout.setVisibility(View.VISIBLE);
			}
			this.activity.searchButton.setText("");
			this.activity.nameList.setVisibility(View.GONE);
		}else {
			this.activity.historyPanel.setVisibility(View.GONE);
			this.activity.historyList.setVisibility(View.GONE);
			this.activity.clearHistoryLayout.setVisibility(View.GONE);
			this.activity.nameList.setVisibility(View.VISIBLE);
			this.activity.searchButton.setText("");
			// Non-empty query: history is hidden and suggestions for the full current text are
			// requested.
			this.activity.showSuggestions(paramCharSequence.toString());
		}
		this.activity.shopList.setVisibility(View.GONE);
	}
}

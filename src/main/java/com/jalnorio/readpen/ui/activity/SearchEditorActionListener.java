/*
 * Runs a shop search with the current contents of the activity's search box when the keyboard
 * reports an editor action.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final DDBShopSearchActivity activity;

	SearchEditorActionListener(DDBShopSearchActivity paramDDBShopSearchActivity) {
		super();
		this.activity = paramDDBShopSearchActivity;
	}

	public boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		// Neither actionId nor event is checked, so every editor action searches; returning true
		// marks it handled.
		this.activity.search(this.activity.searchInput.getText().toString());
		return true;
	}
}

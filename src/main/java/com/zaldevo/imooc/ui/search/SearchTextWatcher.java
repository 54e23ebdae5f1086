/*
 * Reacts to edits in the search box. afterTextChanged shows the history list, hides refreshView
 * and shows the delete icon only while there is input. onTextChanged clears the current results
 * and sets the button to search, or to cancel with the history reloaded when the input is blank.
 * It skips all of that while suppressTextWatcher is set.
 */
package com.zaldevo.imooc.ui.search;

import app.resource.StringIds;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  final MCBaseSearchActivity   activity;

  SearchTextWatcher(final MCBaseSearchActivity activity) {
        super();
        this.activity = activity;
    }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.searchListView.setVisibility(View.VISIBLE);
    activity.refreshView.setVisibility(View.GONE);
    // Uses the raw length, while onTextChanged uses isEmptyText. For input "  " the delete icon
    // shows, yet the button still reads cancel.
    if (activity.searchInput.getText().toString().length() > 0) {
      activity.deleteLayout.setVisibility(View.VISIBLE);
      activity.searchListView.setVisibility(View.VISIBLE);
    } else {
      activity.deleteLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (!activity.suppressTextWatcher) {
      if (activity.adapter != null) {
        activity.adapter.clearItems();
      }
      // Whitespace-only input counts as empty, so the full history list is shown again.
      if (activity.isEmptyText(s)) {
        activity.loadHistory(null);
        activity.cancelButton.setText(activity.context.getResources().getString(
            StringIds.cancel));
      } else {
        activity.cancelButton.setText(activity.context.getResources().getString(
            StringIds.search));
      }
    }
  }

}

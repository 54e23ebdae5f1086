/*
 * Handles taps on history rows. The clear-history row empties the list, refreshes the adapter and
 * wipes the stored history. Any other row puts its text in the search box, runs a new search from
 * page 1 and moves that query to the top of the history.
 */
package com.zaldevo.imooc.ui.search;

import app.resource.StringIds;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

  final MCBaseSearchActivity   activity;

  SearchItemClickListener(final MCBaseSearchActivity activity) {
      super();
      this.activity = activity;
  }
  

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    String item = (String) activity.historyList.get(position);
    String text = this.activity.getResources().getString(StringIds.clear_search_history);
    if (text.equals(item)) {
      activity.historyList.clear();
      activity.historyAdapter.notifyDataSetChanged();
      activity.clearHistory();
    } else {
      // Set before setText so the text change does not clear the results or switch the button
      // label in SearchTextWatcher.
      activity.suppressTextWatcher = true;
      activity.searchInput.setText(item);
      activity.searchInput.setSelection(item.length());
      activity.pageIndex = 1;
      activity.resetSearch();
      activity.saveHistory(item);
    }
  }
}

/*
 * Holds the child views of one search-history row, so SearchHistoryAdapter can reuse a row without
 * looking its views up again.
 */
package com.zaldevo.imooc.ui.search;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// SearchHistoryAdapter指派
class SearchItemHolder {

  RelativeLayout  itemLayout;
  TextView clearHistoryText;
  TextView courseNameText;
  ImageView nextIcon;
  final MCBaseSearchActivity   activity;

  SearchItemHolder(final MCBaseSearchActivity activity){
      super();
      this.activity = activity;
  }
  

}

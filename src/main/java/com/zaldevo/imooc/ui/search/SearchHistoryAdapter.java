/*
 * Adapter for the search-history list. Each row shows either a stored query with a next icon, or
 * only a clear-history label when its text equals the clear-search-history string. It shares the
 * activity's historyList, so changes the activity makes to that list appear after
 * notifyDataSetChanged. Recycled rows keep their views in a SearchItemHolder stored in the view's
 * tag.
 */
package com.zaldevo.imooc.ui.search;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 课程搜索历史记录
 * 
 * 
 */
public class SearchHistoryAdapter extends ArrayAdapter {
  private Context context;
  private List historyItems;
  final MCBaseSearchActivity   activity;
  
  

  public SearchHistoryAdapter(final MCBaseSearchActivity activity, Context context, List historyItems) {
        // Resource id 0 is passed because getView inflates its own layout. The list given here is
        // the same object kept in historyItems.
        super(context, 0, historyItems);
        this.activity = activity;
        this.historyItems = historyItems;
        this.context = context;
    }

  public String getItemText(int position) {
    return (String) historyItems.get(position);
  }

  @Override
  public int getCount() {
    // A null list gives zero rows instead of an exception.
    return historyItems != null ? historyItems.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return getItemText(position);
  }

  @Override
  public long getItemId(int position) {
    // The row id is its position in the list.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SearchItemHolder holder;
    View view;
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(
          LayoutIds.allcourse_search_item_layout, null);
      holder = new SearchItemHolder(activity);
      holder.itemLayout = (RelativeLayout) view.findViewById(ViewIds.list_item_layout);
      holder.courseNameText = (TextView) view.findViewById(ViewIds.coursename);
      holder.clearHistoryText = (TextView) view.findViewById(ViewIds.clear_history);
      holder.nextIcon = (ImageView) view.findViewById(ViewIds.next);
      view.setTag(holder);
    } else {
      // A reused row already has its holder in the tag, so its child views are not looked up
      // again.
      holder = (SearchItemHolder) convertView.getTag();
      view = convertView;
    }
    String text = (String) historyItems.get(position);
    String clearText = this.activity.getResources()
        .getString(StringIds.clear_search_history);
    // The row type is chosen by comparing the text with the label that loadHistory appends after
    // the last entry. Every visibility is set in both branches because a recycled row may still
    // hold the other row type's state.
    if (clearText.equals(text)) {
      holder.itemLayout.setVisibility(View.GONE);
      holder.clearHistoryText.setVisibility(View.VISIBLE);
      holder.clearHistoryText.setText(text);
      holder.nextIcon.setVisibility(View.GONE);
    } else {
      holder.itemLayout.setVisibility(View.VISIBLE);
      holder.clearHistoryText.setVisibility(View.GONE);
      holder.courseNameText.setText(text);
      holder.nextIcon.setVisibility(View.VISIBLE);
    }
    return view;
  }
}

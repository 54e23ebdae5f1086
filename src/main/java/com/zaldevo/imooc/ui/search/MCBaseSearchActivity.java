/*
 * Base search screen that keeps a search history in SharedPreferences and shows it in a list under
 * the search box. The history is one string stored under the key prefsName, in the preferences
 * file of the same name. Entries are joined by "______", newest first; saveHistory rewrites that
 * string and getHistoryArray splits it back. onCreate opens the preferences before calling
 * super.onCreate, so prefsName must hold its final value by then. SearchTextWatcher,
 * SearchItemClickListener and SearchHistoryAdapter read and change this activity's protected
 * fields directly.
 */
package com.zaldevo.imooc.ui.search;

import app.resource.StringIds;
import app.resource.ViewIds;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.ui.base.MyBaseListActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MCBaseSearchActivity extends MyBaseListActivity implements View.OnClickListener {

  protected Context context;
  protected String prefsName = "";
  protected SharedPreferences prefs;
  /**
   * Holds the history entries and, when there is at least one entry, a trailing
   * clear-search-history label. The same list object backs historyAdapter.
   */
  protected List historyList = new ArrayList();
  protected SearchHistoryAdapter historyAdapter;
  protected TextView cancelButton;
  protected EditText searchInput;
  protected ListView searchListView;
  protected RelativeLayout deleteLayout;
  protected ImageView deleteButton;
  protected InputMethodManager inputMethodManager;
  /**
   * Set to true by SearchItemClickListener before it fills the input, so
   * SearchTextWatcher.onTextChanged skips its reset; this class never sets it back.
   */
  protected boolean suppressTextWatcher = false;

  /**
   * 获取暂存数据
   */
  private String getPreference(String key) {
    // Gives null when prefs is null, and "" when the key has never been written.
    String returnStr = null;
    if (prefs != null) {
      returnStr = prefs.getString(key, "");
    }
    LogUtil.debug(getPageName(), "" + key + "" + returnStr);
    return returnStr;
  }

  /**
   * 检测字符是否为空
   */
  protected boolean isEmptyText(CharSequence text) {
    // Whitespace-only text counts as empty: "  " trims to length 0, so the result is true.
    return TextUtils.isEmpty(text) || text.toString().trim().length() == 0;
  }

  /**
   * 查找历史记录数组中的值
   */
  private int indexOfHistory(String text) {
    // Compares ignoring case and returns the first matching position, or -1 when there is no match
    // or no history.
    String[] history = this.getHistoryArray();
    int index = -1;
    if (null != history) {
      for (int i = 0; i < history.length; i++) {
        if (history[i].equalsIgnoreCase(text)) {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * 暂存数据
   * 
   * @param key
   *        参数名
   * @param value
   *        参数值
   */
  protected void savePreference(String key, String value) {
    if (prefs != null) {
      // commit writes synchronously, so a following read sees the new value.
      prefs.edit().putString(key, value).commit();
    }
  }

  /**
   * 保存历史记录
   */
  protected void saveHistory(String text) {
    // Moves text to the front of the stored string. If text is already first, nothing is written.
    // Otherwise the string is rebuilt in temp and saved after clearHistory has emptied the whole
    // preferences file.
    if (!this.isEmptyText(text) && this.prefs != null) {
      String preference = this.getPreference(this.prefsName);
      StringBuffer temp = new StringBuffer(preference);
      boolean isFull = this.hasFullHistory(preference);
      text = text.trim();
      int index = this.indexOfHistory(text);
      String[] history;
      if (index != -1) {
        history = this.getHistoryArray();
        // 出现同名数据
        if (history[0].equalsIgnoreCase(text)) {// 查询词为最新纪录
          return;
        } else if (history[history.length - 1].equalsIgnoreCase(text)) {// 查询词为最后纪录
          temp.delete(preference.lastIndexOf("______"), preference.length());
        } else {
          int subIndex = 0;
          // Example: stored "c______b______a" and text "b" give index 1 and subIndex 1, so del = 1
          // + 6 = 7. Deleting 7 characters from there leaves "c______a".
          for (int i = index - 1; i >= 0; i--) {
            subIndex += history[i].length();
          }
          // each preceding entry is followed by a separator
          int del = subIndex + index * "______".length();
          temp.delete(del, del + text.length() + "______".length());
        }
        // Reinserts the stored spelling, not the typed one, so the case already saved is kept.
        temp.insert(0, history[index] + "______");
      } else {
        if (isFull) {
          // Example with ten entries: the last entry and its separator are dropped, then text is
          // put in front, so the count stays at ten.
          temp.delete(preference.lastIndexOf("______"), preference.length());
          temp.insert(0, (text + "______"));
          this.clearHistory();
          this.savePreference(this.prefsName, temp.toString());
          return;
        } else {
          if (this.getHistoryArray() == null) {
            // First entry: stored with no separator, so a one-entry history is just the query
            // itself.
            temp.insert(0, text);
            this.clearHistory();
            this.savePreference(this.prefsName, temp.toString());
            return;
          }
          temp.insert(0, (text + "______"));
        }
      }
      this.clearHistory();
      this.savePreference(this.prefsName, temp.toString());
    }
  }

  /**
   * 查看历史纪录是否已满10条
   */
  protected boolean hasFullHistory(String his) {
    // A string without a separator counts as one entry and is never full. split also drops
    // trailing empty pieces.
    if (null != his && his.contains("______")) {
      String[] entries = his.split("______");
      if (entries != null && entries.length >= 10) {
        return true;
      }
    }
    return false;
  }

  /**
   * 初始化views
   */
  protected void initSearchViews() {
    // Wires the list, the cancel/search button, the delete icon and the text watcher to this
    // activity. All of them share historyList through historyAdapter.
    historyAdapter = new SearchHistoryAdapter(this, this, historyList);
    searchListView = (ListView) findViewById(ViewIds.search_listview);
    searchListView.setOnItemClickListener(new SearchItemClickListener(this));
    searchListView.setAdapter(historyAdapter);
    cancelButton = (TextView) findViewById(ViewIds.search_cancel);
    cancelButton.setOnClickListener(this);
    deleteLayout = (RelativeLayout) findViewById(ViewIds.search_delete_layout);
    deleteButton = (ImageView) findViewById(ViewIds.search_delete);
    deleteLayout.setOnClickListener(this);
    searchInput = (EditText) findViewById(ViewIds.search_content);
    searchInput.addTextChangedListener(new SearchTextWatcher(this));
    historyAdapter = new SearchHistoryAdapter(this, this, historyList);
    searchListView.setAdapter(historyAdapter);
  }

  /**
   * 获得历史记录
   */
  protected String[] getHistoryArray() {
    // Gives null when prefs is null or the stored string is blank, so callers treat both as no
    // history.
    String[] history = null;
    if (prefs != null) {
      String preference = getPreference(this.prefsName);
      if (!isEmptyText(preference)) {
        history = preference.split("______");
      }
    }
    return history;
  }

  /**
   * 加载查询历史记录
   */
  protected void loadHistory(String filter) {
    // Only an empty filter does anything: the list is rebuilt from storage, with the clear label
    // added after the last entry. Any other filter leaves the list unchanged.
    if (isEmptyText(filter)) {
      if (historyList != null) {
        historyList.clear();
      }
      String[] history = this.getHistoryArray();
      if (null != history) {
        for (int i = 0; i < history.length; i++) {
          historyList.add(history[i]);
          if (i == (history.length - 1)) {
            String clearText = getResources().getString(StringIds.clear_search_history);
            historyList.add(clearText);
          }
        }
      } else {
        historyAdapter.clear();
      }
      historyAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 清除历史数据
   */
  protected void clearHistory() {
    if (null != this.prefs) {
      // clear removes every key in this preferences file, not only prefsName.
      this.prefs.edit().clear().commit();
    }
  }

  /**
   * 恢复到搜索初始状态
   */
  public void resetSearch() {
    // Restarts the results: clears the adapter items and sets pageIndex to 1, then calls loadData
    // and showTip.
    this.adapter.clearItems();
    this.pageIndex = 1;
    this.loadData();
    this.showTip();
  }

  @Override
  public void onClick(View v) {
    // The cancel button has two roles; its label, set by SearchTextWatcher, decides whether a tap
    // closes the screen or runs a search. A search runs resetSearch and then saves the typed text
    // to the history.
    int id = v.getId();
    if (id == ViewIds.search_delete_layout) {//搜索框内清除图标
      this.searchInput.setText("");
    } else if (id == ViewIds.search_cancel) {
      String cancel = this.getResources().getString(StringIds.cancel);
      String search = this.getResources().getString(StringIds.search);
      if (this.cancelButton.getText().equals(cancel)) {//取消搜索
        finish();
      } else if (this.cancelButton.getText().equals(search)) {//搜索
        this.resetSearch();
        this.saveHistory(this.searchInput.getText().toString());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    this.context = this;
    // Opened before super.onCreate with the current prefsName, which serves as both the file name
    // and the history key.
    this.prefs = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Set before super.onCreate so it is already in place while the base class's onCreate runs.
    this.setAutoLoad(false);
    super.onCreate(savedInstanceState);
    this.initSearchViews();
    // null counts as an empty filter, so the stored history fills the list on open.
    this.loadHistory(null);
  }

}

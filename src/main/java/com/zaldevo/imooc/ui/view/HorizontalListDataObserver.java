/*
 * Adapter observer for HorizontalListView: a change sets dataChanged under the view's lock, then
 * asks for a redraw and relayout, while invalidation resets the view before doing the same.
 */
package com.zaldevo.imooc.ui.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver { 
    HorizontalListDataObserver(final HorizontalListView view) {
      listView_ = view;
    }
    /**
     * 设置数据变化标记，然后再重新布局
     */
    @Override
    public void onChanged() {
      // Locks the view object itself, the same monitor the gesture listener holds while updating
      // nextX.
      synchronized (listView_) {
        listView_.dataChanged = true;
      }
      listView_.invalidate();
      listView_.requestLayout();
    }
    @Override
    public void onInvalidated() {
      listView_.reset();
      listView_.invalidate();
      listView_.requestLayout();
    }
    private final HorizontalListView listView_;
}

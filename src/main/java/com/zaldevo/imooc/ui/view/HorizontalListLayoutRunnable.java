/*
 * Runnable that, when run, calls requestLayout on the HorizontalListView given at construction.
 */
package com.zaldevo.imooc.ui.view;

class HorizontalListLayoutRunnable implements Runnable {
    HorizontalListLayoutRunnable(final HorizontalListView view) {
      listView_ = view;
    }
    @Override
    public void run() {
      listView_.requestLayout();
    }
    private final HorizontalListView listView_;
}

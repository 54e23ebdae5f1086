/*
 * Forwards each click to the TitleActionCallback given at construction, ignoring which view was
 * clicked.
 */
package com.zaldevo.imooc.ui.view;

import android.view.View;

/**
 * 点击时执行标题栏回调
 */
class RightImageClickListener implements View.OnClickListener {
    RightImageClickListener(final BaseTitleView titleView, final TitleActionCallback callback) {
        titleView_ = titleView;
        callback_ = callback;
    }
    @Override
    public void onClick(final View view) {
      // The callback is not null-checked, so a null one throws on the first click.
      this.callback_.onAction();
    }
    private final BaseTitleView       titleView_;
    private final TitleActionCallback callback_;
}

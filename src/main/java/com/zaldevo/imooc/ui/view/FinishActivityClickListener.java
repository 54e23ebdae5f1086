/*
 * Click listener that finishes the stored context when it is an Activity; for any other Context
 * the click has no effect.
 */
package com.zaldevo.imooc.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FinishActivityClickListener implements View.OnClickListener { 
     FinishActivityClickListener(final BaseTitleView titleView, final Context context) {
      titleView_ = titleView;
      context_ = context;
    }
    /**
     * 什么事件都不做, 直接关闭当前的activity
     */
    @Override
    public void onClick(final View view) {
      if (context_ instanceof Activity) {
        Activity selfActivity = (Activity) context_;
        selfActivity.finish();
      }
    }
    private final BaseTitleView titleView_;
    /**
     * Context captured at construction; only an Activity instance is acted on in onClick.
     */
    private final Context       context_;
}

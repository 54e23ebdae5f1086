package com.zaldevo.imooc.ui.view;

/**
 * Called once per click by both title back and close listeners.
 */
public interface TitleActionCallback {
  public void onAction();
}

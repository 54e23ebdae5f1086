package com.zaldevo.imooc.ui.view;

/**
 * Called once per click by both right image and right text listeners.
 */
public interface TitleActionCallback {
  public void onAction();
}

/*
 * Interface pairing two no-argument methods, onDrawerShow and onDrawerHide, for implementers.
 */
package com.zaldevo.imooc.ui.view;

public interface DrawerToggleCallback {
  public void onDrawerShow();
  public void onDrawerHide();
}

/*
 * Interface with three no-argument drawer hooks: onDrawerOpened, onDrawerClosed and onDrawerMoved.
 */
package com.zaldevo.imooc.ui.view;

public interface SlidingDrawerEventCallback {

    public void onDrawerOpened();

    public void onDrawerClosed();

    public void onDrawerMoved();
}

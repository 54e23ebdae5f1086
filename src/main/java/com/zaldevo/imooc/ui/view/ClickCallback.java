/*
 * Interface with one no-argument method, onClick, that implementers supply.
 */
package com.zaldevo.imooc.ui.view;

public interface ClickCallback {
    public void onClick();
}

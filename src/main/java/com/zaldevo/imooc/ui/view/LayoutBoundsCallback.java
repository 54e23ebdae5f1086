/*
 * Interface with one method receiving left, top, right and bottom int bounds.
 */
package com.zaldevo.imooc.ui.view;

public interface LayoutBoundsCallback {
    public void onBoundsChanged(int l, int t, int r, int b);
}

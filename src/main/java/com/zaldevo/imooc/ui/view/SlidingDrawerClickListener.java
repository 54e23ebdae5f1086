/*
 * Click listener that toggles a MySlidingDrawer, animating it closed when expanded and open
 * otherwise; while the drawer is locked, clicks do nothing.
 */
package com.zaldevo.imooc.ui.view;

import android.view.View;

class SlidingDrawerClickListener implements View.OnClickListener { 
    SlidingDrawerClickListener(final MySlidingDrawer drawer) {
      this.drawer = drawer;
    }
    @Override
    public void onClick(final View view) {
      if (!drawer.locked) {
          // 已展开则收起
        if (drawer.expanded) {
            drawer.animateClose();
        } else { // 否则展开
            drawer.animateOpen();
        }
      }
    }
    private final MySlidingDrawer drawer;
}

/*
 * Handler bound to one MySlidingDrawer at construction; it runs the drawer's animation steps on
 * the handler's looper thread as messages arrive.
 */
package com.zaldevo.imooc.ui.view;

import android.os.Handler;
import android.os.Message;

class SlidingDrawerHandler extends Handler { 
    SlidingDrawerHandler(final MySlidingDrawer drawer) {
      drawer_ = drawer;
    }
    @Override
    public void handleMessage(final Message message) {
      switch (message.what) {
      // Only MSG_ANIMATE runs one doAnimation step; other messages are ignored.
      case MySlidingDrawer.MSG_ANIMATE: {
        drawer_.doAnimation();
        break;
        }
      }
    }
    private final MySlidingDrawer drawer_;
}

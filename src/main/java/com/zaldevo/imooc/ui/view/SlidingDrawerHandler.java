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
      // Only what == 1000 runs one doAnimation step; other messages are ignored.
      case 1000: {
        drawer_.doAnimation();
        break;
        }
      }
    }
    private final MySlidingDrawer drawer_;
}

/*
 * Handler whose message 1 parses the string form of msg.obj as an int and shows it on the score
 * view; other codes are ignored, and any exception from parsing or display is swallowed.
 */
package com.zaldevo.imooc.ui.view;

import android.os.Handler;
import android.os.Message;

class ScoreHandler extends Handler {
    ScoreHandler(final ScoreWithPicView picView) {
      this.scoreView = picView;
    }
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      try {
        switch (msg.what) {
        case 1:
          scoreView.showScore(Integer.valueOf(msg.obj.toString()).intValue());
          break;
        }
      } catch (Exception e) {
      }
    }
    final ScoreWithPicView scoreView;
}

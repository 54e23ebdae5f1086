/*
 * Shows a toast when a message with code 0 arrives and ignores every other code. Because it calls
 * the no-argument Handler constructor, it runs on the thread whose Looper was current when it was
 * built.
 */
package com.zaldevo.imooc.logic.update;

import app.resource.StringIds;
import com.zaldevo.uikit.toast.ToastUtil;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
  final UpdateActivity activity;

  UpdateHandler(UpdateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch(message.what) {
      case 0:
        // download finished
        ToastUtil.showToast(this.activity.context, this.activity.context.getString(StringIds.update_download_over));
        return;
      default:
    }
  }
}

/*
 * Dispatches service messages by their what code. Negative codes report a failure or disconnect
 * with an empty address and then call reset. Code 0 passes the trimmed text of the message object
 * to the listener. Code 1 stores the address and reports success.
 */
package com.jalnorio.readpen.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PenMessageHandler extends Handler {
    final PenBluetoothService service;

    PenMessageHandler(PenBluetoothService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value matches no case and has no effect.
        switch (msg.what) {
            case -3:
                this.service.notifyStatus("用户主动断开连接!", "", 7777);
                this.service.reset();
                break;
            case -2:
                this.service.notifyStatus("点读笔蓝牙未开启,请开启后重试!", "", 9999);
                this.service.reset();
                break;
            case -1:
                this.service.notifyStatus("点读笔连接出现异常,请重新连接!", "", 9999);
                this.service.reset();
                break;
            case 0:
                // For codes 0 and 1, msg.obj must be non-null, since toString is called on it
                // directly.
                String str = msg.obj.toString().trim();
                Log.i("getCode--->>>", str);
                if (this.service.listener != null) {
                    this.service.listener.onCompleted(str);
                    break;
                }
                break;
            case 1:
                this.service.penAddress = msg.obj.toString();
                this.service.notifyStatus("连接点读笔成功!", this.service.penAddress, 6666);
                break;
        }
    }
}

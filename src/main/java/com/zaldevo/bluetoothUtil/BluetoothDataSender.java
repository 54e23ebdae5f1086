/*
 * Turns an operation and optional data into a message through buildMessage and broadcasts it as
 * ACTION_DATA_TO_SERVICE. ServiceCommandReceiver picks that broadcast up and writes it to the open
 * Bluetooth connection.
 */
package com.zaldevo.bluetoothUtil;

import android.content.Context;
import android.content.Intent;

import com.zaldevo.imooc.connect.BaseDDBConnect;
import com.zaldevo.imooc.connect.util.DDBOperateType;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;
import com.zaldevo.base.log.LogUtil;

import java.util.List;
import java.util.Map;

public class BluetoothDataSender extends BaseDDBConnect {
	private Context context = MoocApplication.getAppContext();

	public void broadcastData(String data) {
		Intent dataIntent = new Intent("ACTION_DATA_TO_SERVICE");
		dataIntent.putExtra("DATA", data);
		this.context.sendBroadcast(dataIntent);
	}

	@Override
	public void sendOperation(DDBOperateType operateType) {
		sendOperationWithData(operateType, null);
	}

	@Override
	public void sendOperationWithData(DDBOperateType operateType, Object data) {
		// Null is allowed and is sent as an operation without data. Any other value that is
		// neither a Map nor a List is logged and dropped.
		if ((data != null) && (!(data instanceof Map)) && (!(data instanceof List))) {
			LogUtil.error("DDBConnectNormal", "只支持Map和List类型");
			return;
		}
		broadcastData(buildMessage(operateType, data));
	}
}

/*
 * Turns pen Bluetooth events into app broadcasts and actions for DDBCommunicateService, whose
 * context it uses to send them. Data messages are mapped by their numeric code to a DDBOperateType
 * and forwarded as broadcasts carrying the whole JSON text, except the book-code message, which
 * opens VideoActivity instead. Connection changes update the shared
 * DDBApplication.bluetoothConnected flag, and a disconnect also starts a ReconnectTask thread.
 * Found devices are recorded on the service and matched against the saved pen address to choose
 * which one to connect.
 */
package com.jalnorio.readpen.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.ui.activity.VideoActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.bluetoothUtil.BluetoothEventListener;
import com.zaldevo.imooc.connect.util.DDBOperateType;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceMessageCallback extends BluetoothEventListener {
	
	 final DDBCommunicateService service;
	
	 DeviceMessageCallback(DDBCommunicateService service) {
		this.service = service;
	}
	@Override
	public void onDataReceived(int code, JSONObject data, List msg) {
		Intent intent;
		// data must be non-null, since it is dereferenced here before any check.
		LogUtil.log("test ", "DDBCommunicateService 接收到的消息 " + code + " " + data.toString());
		DDBOperateType operateType = DDBOperateType.getEnumByCode(code);
		switch (operateType) {
		case DDB_OPERATE_WIFI_LIST:
			intent = new Intent("com.jalnorio.get_wifi_list_action");
			intent.putExtra("wifiInfo", data.toString());
			service.sendBroadcast(intent);
			break;
		case DDB_OPERATE_DOWNLOAD_LIST:
			intent = new Intent("com.jalnorio.get_download_list_action");
			intent.putExtra("downloadList", data.toString());
			service.sendBroadcast(intent);
			break;
		case DDB_OPERATE_DOWNLOAD_UPDATE:
			intent = new Intent("com.jalnorio.update_download_list_action");
			intent.putExtra("updateList", data.toString());
			service.sendBroadcast(intent);
			break;
		case DDB_OPERATE_DEVICE_INFO:
			intent = new Intent("com.jalnorio.get_pen_info_action");
			intent.putExtra("penInfo", data.toString());
			service.sendBroadcast(intent);
			break;
		case DDB_RETURN_PEN_UPDATE_STATE:
			intent = new Intent("com.jalnorio.get_update_info_action");
			intent.putExtra("updateInfo", data.toString());
			service.sendBroadcast(intent);
			break;
		case DDB_RETURN_PEN_DOWN_APP_PROGRESS:
			intent = new Intent("com.jalnorio.get_update_progress_action");
			intent.putExtra("updateProgress", data.toString());
			service.sendBroadcast(intent);
			break;
		// The finish message carries no extra, so receivers get only the action.
		case DDB_RETURN_PEN_DOWN_FINISH:
			intent = new Intent("com.jalnorio.update_finish_action");
			service.sendBroadcast(intent);
			break;
		case DDB_SH_BOOK_CODE:
			try {
				// The code is read from a nested "data" object; if that key is missing,
				// getJSONObject throws and the activity is not started, while a missing "code"
				// gives an empty string from optString.
				JSONObject dataObj = data.getJSONObject("data");
				String bookCode = dataObj.optString("code");

				intent = new Intent(DDBApplication.getContext() , VideoActivity.class);
				// NEW_TASK is needed because the activity is started from a service context rather
				// than an activity; CLEAR_TOP closes any activities above an existing
				// VideoActivity in its task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("code", bookCode);
				service.startActivity(intent);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onConnected() {
		LogUtil.log("test", "DDBCommunicateService app和笔的蓝牙连接成功了");
		DDBApplication.bluetoothConnected = true;
		Intent send = new Intent("com.jalnorio.app_connect_success_action");
		service.sendBroadcast(send);
	}

	@Override
	public void onDisconnected() {
		LogUtil.log("test", "DDBCommunicateService app和笔的蓝牙断开连接了");
		DDBApplication.bluetoothConnected = false;
		Intent send = new Intent("com.jalnorio.app_connect_error_action");
		service.sendBroadcast(send);
		// Runs on its own thread because ReconnectTask sleeps for three seconds, which would
		// otherwise block the calling thread.
		new Thread(new ReconnectTask(this)).start();
	}

	@Override
	public void onDevicesFound(List devices) {
		LogUtil.log("test ", "DDBCommunicateService 接收到的消息 " + devices.toString());

		for (int i = 0; i < devices.size(); i++) {
			// Devices are appended without a duplicate check, so a device reported in two scans
			// appears twice.
			service.deviceList.add(devices.get(i));
		}
		LogUtil.log("test", "DDBCommunicateService deviceList:" + service.deviceList.toString());
		String address = (String) PreferenceUtils.getValue("macAddress", "");
		Iterator it = devices.iterator();
		while (it.hasNext()) {
			BluetoothDevice device = (BluetoothDevice) it.next();
			// Unnamed devices are skipped entirely, even if their address matches the saved one.
			if (device != null && !TextUtils.isEmpty(device.getName())) {
				// a saved address selects the pen; without one, fall back to the default pen name
				if (!TextUtils.isEmpty(address)) {
					if (device.getAddress().equals(address)) {
						PenConnector.connect(device);
					}
				} else {
					if (TextUtils.isEmpty(address) && device.getName().contains("Mpen-C38A")) {
						PenConnector.connect(device);
					}
				}
			}
		}

	}

}

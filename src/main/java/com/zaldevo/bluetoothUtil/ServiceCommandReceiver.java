/*
 * Handles commands sent to BluetoothServerService. A stop request shuts down the communication and
 * server threads and then stops the service. A data request writes the Serializable DATA extra to
 * the open connection.
 */
package com.zaldevo.bluetoothUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zaldevo.base.log.LogUtil;

import java.io.Serializable;

class ServiceCommandReceiver extends BroadcastReceiver {
	
	final BluetoothServerService service;
	
	ServiceCommandReceiver(BluetoothServerService bluetoothServerService) {
        service = bluetoothServerService;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //停止服务
        if ("ACTION_STOP_SERVICE".equals(action))
        {
        	if (BluetoothServerService.commThread != null) {
        		BluetoothServerService.commThread.running = false;
        		BluetoothServerService.commThread.interrupt();
        		// Clearing the static field makes later data commands skip sending instead of
        		// writing to a stopped thread.
        		BluetoothServerService.commThread = null;
            }
            if (service.serverThread != null) {
            	service.serverThread.cancel();
            }
            LogUtil.error("普通蓝牙服务的关闭", "关闭");
            // stopSelf leads to onDestroy, which repeats these stops and unregisters this
            // receiver.
            service.stopSelf();
            
        } else if ("ACTION_DATA_TO_SERVICE".equals(action)) {
        	//发送数据给客户端
            Serializable data = intent.getSerializableExtra("DATA");
            // When no communication thread exists, the data is dropped without notice.
            if (BluetoothServerService.commThread != null) {
            	
            	Log.e("BluetoothServer真正的发送数据",data.toString());
            	BluetoothServerService.commThread.sendObject(data);
            }
        }
    }
}

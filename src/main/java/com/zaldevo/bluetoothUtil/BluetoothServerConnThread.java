/*
 * Listens for one incoming RFCOMM connection on the shared service UUID. It hands the accepted
 * socket to the handler as message 2, or posts message 3 on failure. The listening socket is
 * closed after the single accept, so each thread takes at most one client. cancel, called from
 * another thread, sets cancelled and closes the listening socket so that a blocked accept returns.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.CloseUtil;

public class BluetoothServerConnThread extends Thread {

	private BluetoothServerSocket serverSocket;

	private BluetoothSocket clientSocket;

	private BluetoothAdapter adapter;

	private Handler handler;

	private Boolean cancelled = false;

	public BluetoothServerConnThread(Handler handler) {
		this.handler = handler;
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	public void cancel() {
		this.cancelled = true;
		// 关闭服务端对象，accept 随即结束
		CloseUtil.closeQuietly(serverSocket);
	}

	@Override
	public void run() {
		try {
			//创建一个服务端接口
			serverSocket = adapter.listenUsingRfcommWithServiceRecord("Server", BluetoothHelper.SERVICE_UUID);
			//等待客户端链接 获取的链接对像其他操做通过此对象操作
			clientSocket = serverSocket.accept();

		} catch (Exception e) {
			LogUtil.error("test", "BluetoothServerConnThread1 连接失败");
			e.printStackTrace();
			// An accept ended by cancel also throws here, so the failure is reported only when no
			// stop was requested.
			if (!cancelled) this.handler.obtainMessage(3).sendToTarget();
		}finally {
			//关闭服务端对象
			CloseUtil.closeQuietly(serverSocket);
		}

		if (clientSocket != null) {
			if (cancelled) {
				CloseUtil.closeQuietly(clientSocket);
			}
			//判断是否连接上
			if (clientSocket.isConnected()) {
				LogUtil.error("test", "BluetoothServerConnThread socket " + clientSocket);
				//通知socket对象
				Message msg = handler.obtainMessage();
				msg.what = 2;
				msg.obj = clientSocket;
				msg.sendToTarget();
				LogUtil.error("BluetoothServerConnThread", "======连接成功=======");
			}
		}else if (!cancelled) {
			LogUtil.error("test", "BluetoothServerConnThread2 连接失败");
			// 处理失败
			this.handler.obtainMessage(3).sendToTarget();
		}
	}
}

/*
 * Wraps a connected socket in object streams, then loops on this thread, reading objects and
 * posting each one to the handler as message 4. A failed read posts message 3, ends the loop and
 * closes the input stream and the socket. Other threads write through sendObject and stop the loop
 * by clearing running. A failure while building the streams also posts message 3.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.CloseUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class BluetoothCommunicationThread extends Thread {

	private Handler handler;

	private ObjectInputStream inStream;

	private ObjectOutputStream outStream;

	private BluetoothSocket socket;

	public volatile boolean running = true;

	public BluetoothCommunicationThread(Handler handler, BluetoothSocket socket) {
		this.handler = handler;
		this.socket = socket;
		
		try {
			// The output stream is created first because the ObjectInputStream constructor blocks
			// until it reads the peer's stream header. If both ends built their input stream
			// first, each would wait on the other forever.
			outStream = new ObjectOutputStream(socket.getOutputStream());
			inStream = createInputStream(new BufferedInputStream(socket.getInputStream()));
		}catch (Exception e){
			CloseUtil.closeQuietly(this.socket);
			LogUtil.error("test", "BluetoothCommunThread1 连接失败");
			// 处理失败
			this.handler.obtainMessage(3).sendToTarget();
			e.printStackTrace();
		}
	}

	private static ObjectInputStream createInputStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Only String is accepted when deserializing. Any other class name in the stream
				// fails the read with InvalidClassException, which run treats the same as a lost
				// connection.
				if (!String.class.getName().equals(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unsupported class");
				}
				return super.resolveClass(desc);
			}
		};
	}

	public synchronized void sendObject(Object object) {
		try {
			//用来发送数据的IO流
			if (outStream != null) {
				LogUtil.error("test", "BluetoothCommunThread  " + "outStream "
						+ outStream.toString());
				outStream.flush();
				outStream.writeObject(object);
				outStream.flush();
			} else {
				LogUtil.error("test", "BluetoothCommunThread  " + "outStream为null");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void run() {
		
		while (running) {
			try {
				//接收数据
				Object data = inStream.readObject();
				//传递到handel 处理
				Message msg = this.handler.obtainMessage();
				msg.what = 4;
				msg.obj = data;
				msg.sendToTarget();
			} catch (Exception e) {
				LogUtil.error("test", "BluetoothCommunThread2 连接失败");
				// 处理失败
				this.handler.obtainMessage(3).sendToTarget();
				this.running = false;
				e.printStackTrace();
			}
		}
		CloseUtil.closeQuietly(this.inStream);
		CloseUtil.closeQuietly(this.socket);
	}
}

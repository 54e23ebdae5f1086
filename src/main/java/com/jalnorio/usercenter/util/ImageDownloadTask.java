/*
 * Background download for one ImageLoader. It fetches loader.imageUrl, stores the bytes on the
 * loader and posts message 1 to the loader's handler, so the image is decoded on the handler's
 * thread.
 */
package com.jalnorio.usercenter.util;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask implements Runnable {
	final ImageLoader loader;

	ImageDownloadTask(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(loader.imageUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setReadTimeout(10000);
			// Any status other than 200, or an IOException, sends no message, so the view stays
			// unchanged.
			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				// imageBytes is set before the message is sent, because the handler reads it when
				// message 1 arrives.
				loader.imageBytes = outStream.toByteArray();
				outStream.close();
				inputStream.close();
				Message msg = new Message();
				msg.what = 1;
				loader.handler.sendMessage(msg);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

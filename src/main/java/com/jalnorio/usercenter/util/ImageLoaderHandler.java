/*
 * Runs on the thread whose looper the handler was created on and, when message 1 arrives with
 * bytes, decodes them and shows the image in the loader's view.
 */
package com.jalnorio.usercenter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class ImageLoaderHandler extends Handler {
	final ImageLoader loader;

	ImageLoaderHandler(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			if (loader.imageBytes != null) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(loader.imageBytes, 0, loader.imageBytes.length);
				loader.imageView.setImageBitmap(bitmap);
			}
		}
	}
}

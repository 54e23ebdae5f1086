package com.jalnorio.usercenter.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Shared loader that downloads on a new thread and posts the bitmap back through its handler.
 */
public class ImageLoader {
	String imageUrl;
	byte[] imageBytes;
	@SuppressLint("HandlerLeak")
	Handler handler = new ImageLoaderHandler(this);
	ImageView imageView;
	Runnable task = new ImageDownloadTask(this);
	
	private static ImageLoader instance;
	
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}
	
	/**
	 * Each call gets a loader of its own, so loads in a row keep their own url, view and bytes.
	 */
	public void load(String imageUrl, ImageView imageView) {
		ImageLoader loader = new ImageLoader();
		loader.imageUrl = imageUrl;
		loader.imageView = imageView;
		new Thread(loader.task).start();
	}

}

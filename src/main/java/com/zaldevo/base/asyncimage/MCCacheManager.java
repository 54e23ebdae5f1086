/*
 * getInstance creates the single manager lazily under a lock. getImageLoader builds the loader on
 * its first call and returns the same one afterwards, so every MCImageView using the default
 * loader shares one queue and one disk cache.
 */
package com.zaldevo.base.asyncimage;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

/**
 * Owns the app's one Volley ImageLoader: its queue comes from VolleyRequestQueue and its bitmaps
 * are kept in a DiskBitmapCache. Built on first use with the application context.
 */
public class MCCacheManager {
	/**
	 * 10 * 1024 * 1024 = 10485760, the size handed to DiskBitmapCache.
	 */
	private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024;
	private static MCCacheManager instance;
	private ImageLoader imageLoader;

	public static synchronized MCCacheManager getInstance() {
		if (instance == null) {
			instance = new MCCacheManager();
		}
		return instance;
	}

	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			// The queue must be initialized before getRequestQueue is read. Bitmaps are then
			// stored as PNG at quality 100 under the name "image".
			VolleyRequestQueue.initialize(MoocApplication.getAppContext(), null, null);
			imageLoader = new ImageLoader(VolleyRequestQueue.getRequestQueue(),
					new DiskBitmapCache(MoocApplication.getAppContext(), "image", DISK_CACHE_SIZE, Bitmap.CompressFormat.PNG, 100));
		}
		return imageLoader;
	}
}

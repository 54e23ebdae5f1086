/*
 * Runnable that hands a stored ImageContainer back to its ImageLoadListener with isImmediate
 * false, so the listener sets the image instead of deferring it again.
 */
package com.zaldevo.base.asyncimage;

import com.android.volley.toolbox.ImageLoader;

class ImageDelivery implements Runnable {
   final ImageLoader.ImageContainer response;
   final ImageLoadListener listener;
	 ImageDelivery(ImageLoadListener listener, ImageLoader.ImageContainer response) {
		 this.listener = listener;
		 this.response = response;
	 }
	@Override
	public void run() {
		this.listener.onResponse(this.response, false);
	}
	
}

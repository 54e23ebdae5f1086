package com.zaldevo.base.asyncimage;

import com.android.volley.toolbox.ImageLoader;

/**
 * Runs on the view's message queue and passes the response back as non-immediate.
 */
class ImageDelivery implements Runnable {
   final ImageLoader.ImageContainer response;
   final ImageLoadListener outer;
	 ImageDelivery(ImageLoadListener outer, ImageLoader.ImageContainer response) {
		 this.outer = outer;
		 this.response = response;
	 }
	@Override
	public void run() {
		this.outer.onResponse(this.response, false);
	}
	
}

/*
 * Applies Volley image results to an MCImageView: an error shows the view's error resource, and a
 * response shows the bitmap or, without one, the default resource, then notifies the view's
 * ImageSetListener.
 */
package com.zaldevo.base.asyncimage;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class ImageLoadListener implements ImageLoader.ImageListener {
	
	 final MCImageView view;
	 final boolean fadeIn;
	 ImageLoadListener(MCImageView view, boolean fadeIn) {
		 this.view = view;
		 this.fadeIn = fadeIn;
	 }
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// An errorResId of 0 means no error image, so the view keeps what it shows.
		if (view.errorResId != 0) {
			view.setImageResource(view.errorResId);
		}
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		
		// With fadeIn set, an immediate response is posted to the view through ImageDelivery,
		// which calls back with isImmediate false and reaches the else branch.
		if (isImmediate && this.fadeIn) {
			view.post(new ImageDelivery(this, response));
		} else {
		    if (response.getBitmap() != null) {
				view.setImageBitmap(response.getBitmap());
				if (view.imageSetListener != null) {
					view.imageSetListener.onImageSet();
				}
			} else if (view.defaultResId != 0) {
				view.setImageResource(view.defaultResId);
				if (view.imageSetListener != null) {
					view.imageSetListener.onImageSet();
				}
			}
		}
	}

}

/*
 * ImageTransformer whose transform returns the input bitmap unchanged and whose scale returns
 * null.
 */
package com.zaldevo.base.asyncimage;

import android.graphics.Bitmap;

class NoOpImageTransformer implements ImageTransformer {

	final TestActivity activity;
	NoOpImageTransformer(TestActivity activity) {
		this.activity = activity;
	}
	@Override
	public Bitmap transform(Bitmap bmp, MCAsyncImageDefine.ImageType type) {
		return bmp;
	}

	@Override
	public Bitmap scale(Bitmap bitmap, int width, int height) {
		return null;
	}
	
}

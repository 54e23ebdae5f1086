/*
 * Declares bitmap processing by image type and scaling to a width and height.
 */
package com.zaldevo.base.asyncimage;

import android.graphics.Bitmap;

public interface ImageTransformer {
	public Bitmap transform(Bitmap bmp, MCAsyncImageDefine.ImageType type);
	
	public Bitmap scale(Bitmap bitmap, int width, int height);
}

/*
 * Image transformer given to each big-image page: transform returns the decoded bitmap unchanged,
 * and scale returns null instead of a scaled bitmap.
 */
package com.zaldevo.imooc.ui.showimage;

import android.graphics.Bitmap;

import com.zaldevo.base.asyncimage.ImageTransformer;
import com.zaldevo.base.asyncimage.MCAsyncImageDefine.ImageType;

class BigImageProcessor implements ImageTransformer {
	final BigImagePagerAdapter adapter;
	BigImageProcessor(BigImagePagerAdapter bigImagePagerAdapter) {
		adapter = bigImagePagerAdapter;
	}

	@Override
	public Bitmap transform(Bitmap bitmap, ImageType type) {
		return bitmap;
	}

	@Override
	public Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
		return null;
	}

}

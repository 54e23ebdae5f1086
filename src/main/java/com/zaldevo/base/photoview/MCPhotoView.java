package com.zaldevo.base.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.zaldevo.base.asyncimage.ImageSetListener;
import com.zaldevo.base.asyncimage.ImageTransformer;
import com.zaldevo.base.asyncimage.MCAsyncImageDefine;

import uk.co.senab.photoview.PhotoView;

/**
 * PhotoView (pinch and double tap zoom, taps reported to its listeners) that loads its picture from
 * a url through a Volley ImageLoader. A failed load shows errorResId. Each bitmap set goes through
 * the transformer, if one is given, and is then reported to the ImageSetListener.
 */
public class MCPhotoView extends PhotoView {
	private int errorResId;
	private ImageSetListener imageSetListener;
	private ImageTransformer transformer;
	private MCAsyncImageDefine.ImageType imageType;

	public MCPhotoView(Context context) {
		super(context);
	}

	public MCPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url, ImageLoader loader) {
		setImageUrl(url, loader, 0, errorResId, false, MCAsyncImageDefine.ImageType.RECTANGULAR_IMAGE, null);
	}

	public void setImageUrl(String url, ImageLoader loader, int defaultResId, int errorResId, boolean fadeIn,
			MCAsyncImageDefine.ImageType imageType, ImageTransformer transformer) {
		this.imageType = imageType;
		this.transformer = transformer;
		loader.get(url, ImageLoader.getImageListener(this, defaultResId, errorResId));
	}

	public void setErrorImageResId(int errorResId) {
		this.errorResId = errorResId;
	}

	public void setOnLoadFinishListener(ImageSetListener listener) {
		this.imageSetListener = listener;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (transformer != null && bm != null) {
			bm = transformer.transform(bm, imageType);
		}
		super.setImageBitmap(bm);
		if (imageSetListener != null) {
			imageSetListener.onImageSet();
		}
	}
}

/*
 * Every setImageUrl overload ends in the seven-argument form. That form stores the display
 * settings, cancels any earlier load, shows the default image and asks the loader for the url.
 * setImageBitmap applies the transformer before ImageView's own handling.
 */
package com.zaldevo.base.asyncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * ImageView that loads its picture from a url through a Volley ImageLoader. While loading it shows
 * defaultResId; a failed load shows errorResId. A transformer, if given, is applied to every bitmap
 * set on the view.
 */
public class MCImageView extends ImageView {
	/**
	 * Package-private, so other classes of this package can read them; a defaultResId of 0 means
	 * no placeholder.
	 */
	int defaultResId;
	int errorResId;
	ImageSetListener imageSetListener;
	private ImageLoader.ImageContainer imageContainer;
	private ImageTransformer transformer;
	private MCAsyncImageDefine.ImageType imageType = MCAsyncImageDefine.ImageType.RECTANGULAR_IMAGE;

	public MCImageView(Context context) {
		super(context);
	}

	public MCImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		// This shortcut uses the shared loader from MCCacheManager.
		setImageUrl(url, MCCacheManager.getInstance().getImageLoader());
	}

	public void setImageUrl(String url, ImageLoader loader) {
		// Reuses the stored ids, shape and transformer, and always loads without fade-in.
		setImageUrl(url, loader, defaultResId, errorResId, false, imageType, transformer);
	}

	public void setImageUrl(String url, ImageLoader loader, int defaultResId, int errorResId, boolean fadeIn,
			MCAsyncImageDefine.ImageType imageType, ImageTransformer transformer) {
		this.defaultResId = defaultResId;
		this.errorResId = errorResId;
		this.imageType = imageType;
		this.transformer = transformer;
		// Cancelling the earlier request keeps a slow reply for an old url from overwriting the
		// new picture, as in a reused list row.
		if (imageContainer != null) {
			imageContainer.cancelRequest();
			imageContainer = null;
		}
		// With 0, no placeholder is set, so the previous picture stays until the new one arrives.
		if (defaultResId != 0) {
			setImageResource(defaultResId);
		}
		// An empty url has nothing to load: the view keeps its default image.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// The listener gets this view and fadeIn. The container is kept so that the next call can
		// cancel it.
		imageContainer = loader.get(url, new ImageLoadListener(this, fadeIn));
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
			// This also runs for bitmaps set directly by other code; a null bitmap passes through
			// untransformed.
			bm = transformer.transform(bm, imageType);
		}
		super.setImageBitmap(bm);
	}
}

package ukplugin.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldevo.base.photoview.MCPhotoView;

/**
 * Zoomable url image view used by layouts; a single tap goes to the OnPhotoTapListener.
 */
public class PhotoView extends MCPhotoView {
	private OnPhotoTapListener photoTapListener;

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.photoTapListener = listener;
	}

	@Override
	protected void onTap(float x, float y) {
		super.onTap(x, y);
		if (photoTapListener != null) {
			photoTapListener.onPhotoTap(this, x, y);
		}
	}
}

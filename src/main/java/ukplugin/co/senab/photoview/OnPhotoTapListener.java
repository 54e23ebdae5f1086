package ukplugin.co.senab.photoview;

import android.view.View;

/**
 * Called on a single tap on a PhotoView, with the tap position in the view.
 */
public interface OnPhotoTapListener {
	void onPhotoTap(View view, float x, float y);
}

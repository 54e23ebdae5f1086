package com.zaldevo.base.photoview;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Called on a single tap on an MCPhotoView, with the tap position in the view.
 */
public interface OnViewTapListener extends PhotoViewAttacher.OnViewTapListener {
}

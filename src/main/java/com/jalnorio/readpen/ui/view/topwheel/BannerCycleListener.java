/*
 * Gets the index of the tapped poster in the list given to setImageResources, plus the image view.
 */
package com.jalnorio.readpen.ui.view.topwheel;

import android.view.View;

/**
 * Told by ImageCycleView when the shown banner image is tapped.
 */
public interface BannerCycleListener {
	void onImageClick(int position, View imageView);
}

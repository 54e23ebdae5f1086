/*
 * Runnable posted by DialogHelper that starts AnimRes.dialog_loading_anim on the dialog's loading
 * image, loading the animation through the application context. When the dialog has no loading
 * image, run does nothing.
 */
package com.zaldevo.base.dialog;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.resource.AnimRes;

import com.zaldevo.imooc.ui.mymooc.MoocApplication;
import com.zaldevo.uikit.dialog.MCCommonDialog;

class LoadingAnimationTask implements Runnable {
	final MCCommonDialog dialog;
	final DialogHelper helper;

	LoadingAnimationTask(DialogHelper helper, MCCommonDialog dialog) {
		this.helper = helper;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ImageView iv = this.dialog.getLoadingImage();
		if (iv != null) {
			iv.startAnimation(AnimationUtils.loadAnimation(
					MoocApplication.getAppContext(),
					AnimRes.dialog_loading_anim));
		}
	}
}

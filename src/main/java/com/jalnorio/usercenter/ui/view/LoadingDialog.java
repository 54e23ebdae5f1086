/*
 * Builds the dialog from LayoutIds.ucprogressdialog with the StyleIds.loading_dialog theme. The
 * image is set once at construction, and the message can be changed later through showMessage. If
 * the drawable is an AnimationDrawable, it starts running when the window gains focus.
 */
package com.jalnorio.usercenter.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.StyleIds;
import com.jalnorio.usercenter.ViewIds;

/**
 * 加载对话框：一张（可为动画的）图片加一行提示文字。
 */
public class LoadingDialog extends Dialog {

	private ImageView loadingImage;
	private TextView messageText;

	public LoadingDialog(Context context, String msg, int drawableResId) {
		// setContentView must come before the findViewById calls, which otherwise find no views.
		super(context, StyleIds.loading_dialog);
		setContentView(LayoutIds.ucprogressdialog);
		// Touches outside don't dismiss the dialog; the back key is not blocked here.
		setCanceledOnTouchOutside(false);
		loadingImage = (ImageView) findViewById(ViewIds.iv_loading);
		loadingImage.setImageResource(drawableResId);
		messageText = (TextView) findViewById(ViewIds.tv_loading);
		setMessage(msg);
	}

	/**
	 * Same as create: both only call the constructor.
	 */
	public static LoadingDialog createDialog(Context context, String msg, int drawableResId) {
		return new LoadingDialog(context, msg, drawableResId);
	}

	public static LoadingDialog create(Context context, String msg, int drawableResId) {
		return new LoadingDialog(context, msg, drawableResId);
	}

	private void setMessage(String msg) {
		messageText.setText(msg);
		// A null or empty msg hides the text with GONE, so only the image remains and the text
		// takes no space.
		messageText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
	}

	/** 设置提示文字并显示 */
	public void showMessage(String msg) {
		setMessage(msg);
		show();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The animation is started here, once the window is shown and focused, rather than in the
		// constructor. Losing focus does not stop it.
		Drawable drawable = loadingImage.getDrawable();
		if (hasFocus && drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
	}
}

/*
 * Head image view whose clicks go to a HeadImageClickListener holding this view.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldevo.base.asyncimage.MCImageView;

/**
 * Head image; a click works out the local path of the head picture named imageName.
 */
public class MCHeadImageView extends MCImageView {
	String imagePath;
	String imageName;

	public MCHeadImageView(Context context) {
		// Null attributes here, so both constructors install the click listener.
		this(context, null);
	}

	public MCHeadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new HeadImageClickListener(this));
	}
}

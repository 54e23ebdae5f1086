/*
 * Launches the image picker through the hosting activity and remembers which EditPictureView
 * asked.
 */
package com.zaldevo.imooc.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds picture slots: a click on a slot (ChoicePicClickListener) opens the system picker for a local image, whose result
 * the hosting activity hands to the slot kept in editingView.
 */
public class ChoicePicFromLocalView extends LinearLayout {
	/**
	 * The hosting activity must match this code in onActivityResult to route the picked image.
	 */
	public static final int REQUEST_PICK_PICTURE = 1001;
	private EditPictureView editingView;

	public ChoicePicFromLocalView(Context context) {
		super(context);
	}

	public ChoicePicFromLocalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * getContext must be an Activity, or the cast throws ClassCastException; only one slot is
	 * remembered, so a second pick replaces the first.
	 */
	void openEditPicture(EditPictureView editView) {
		editingView = editView;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		((Activity) getContext()).startActivityForResult(intent, REQUEST_PICK_PICTURE);
	}
}

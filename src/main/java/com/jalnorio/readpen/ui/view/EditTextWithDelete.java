/*
 * An EditText that shows a delete icon at its right end while it holds text and has focus, and
 * clears the text when the icon is tapped. A DeleteTextWatcher and the focus listener both go
 * through updateDeleteIcon, which adds or removes the icon according to the text length.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalnorio.readpen.R;

public class EditTextWithDelete extends EditText implements View.OnFocusChangeListener {

	private Context context;

	private Drawable deleteIcon;

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EditTextWithDelete(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		deleteIcon = context.getResources().getDrawable(R.drawable.btn_delete);
		// The watcher keeps the icon in step with edits, and focus shows or hides it. The call
		// below sets it for text present at construction.
		addTextChangedListener(new DeleteTextWatcher(this));
		setOnFocusChangeListener(this);
		updateDeleteIcon();
	}

	final void updateDeleteIcon() {
		if (length() == 0) {
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			// Setting the icon with intrinsic bounds also gives deleteIcon the bounds that the tap
			// test reads.
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
		}
	}

	protected void finalize() throws Throwable {
		super.finalize();
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			updateDeleteIcon();
		} else {
			// Losing focus hides the icon even when text remains.
			this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null != deleteIcon && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			// The icon column lies between the total right padding, which includes the drawable,
			// and the plain padding. For example, width 300, total padding 60 and padding 10
			// accept x strictly between 240 and 290.
			boolean isInnerWidth = x > this.getWidth() - this.getTotalPaddingRight() && x < (this.getWidth() - this.getPaddingRight());
			int bh = deleteIcon.getBounds().height();
			int y = (int) event.getY();
			// The icon is centred vertically, so height 100 with an icon height of 40 gives a band
			// from 30 to 70. If the icon has never been shown its bounds are empty and the band
			// holds no y.
			int distanceFromBottom = (this.getHeight() - bh) / 2;
			boolean isInnerHeight = y > distanceFromBottom && y < (bh + distanceFromBottom);
			if (isInnerWidth && isInnerHeight) {
				setText("");
			}
		}

		// The event still reaches the EditText for its normal cursor and focus handling.
		return super.onTouchEvent(event);
	}

}

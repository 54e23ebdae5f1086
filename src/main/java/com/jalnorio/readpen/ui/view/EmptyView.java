/*
 * A placeholder shown in place of content, inflated from a layout with one image and two text
 * lines. Every constructor runs init, so the three child fields are set before any setter runs.
 * Each setter then changes one child: the image's resource or visibility, or a text line's words,
 * colour, size or visibility.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;

public class EmptyView extends LinearLayout {

	private ImageView emptyImage;
	private TextView emptyText1;
	private TextView emptyText2;

	public EmptyView(Context context) {
		super(context);
		init(context);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This method is public, but a second call would inflate another copy of the layout into this
	 * view.
	 */
	public void init(Context context) {
		inflate(context, R.layout.include_base_fragment_empty_view, this);
		emptyImage = (ImageView) findViewById(R.id.iv_empty);
		emptyText1 = (TextView) findViewById(R.id.tv_empty1);
		emptyText2 = (TextView) findViewById(R.id.tv_empty2);
	}

	/**
	 * 异常图片
	 * 
	 * @param resId
	 */
	public void setImageResource(int resId) {
		emptyImage.setImageResource(resId);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden image takes no space.
	 */
	public void setImageVisible(boolean isVisible) {
		if (isVisible) {
			emptyImage.setVisibility(VISIBLE);
		} else {
			emptyImage.setVisibility(GONE);
		}
	}

	/**
	 * 空数据文案
	 * 
	 * @param info
	 */
	public void setTv_empty1Info(String info) {
		emptyText1.setText(info);
	}

	public void setTv_empty1Info(String info, int color) {
		emptyText1.setText(info);
		emptyText1.setTextColor(color);
	}

	/**
	 * The size goes to TextView.setTextSize(float), which reads it as scaled pixels.
	 */
	public void setTv_empty1Info(String info, int color, float textSize) {
		emptyText1.setText(info);
		emptyText1.setTextColor(color);
		emptyText1.setTextSize(textSize);
	}

	public void setTv_empty1Visible(boolean isVisible) {
		if (isVisible) {
			emptyText1.setVisibility(VISIBLE);
		} else {
			emptyText1.setVisibility(GONE);
		}
	}

	/**
	 * The second line has the same three overloads and the same visibility switch as the first.
	 */
	public void setTv_empty2Info(String info) {
		emptyText2.setText(info);
	}

	public void setTv_empty2Info(String info, int color) {
		emptyText2.setText(info);
		emptyText2.setTextColor(color);
	}

	public void setTv_empty2Info(String info, int color, float textSize) {
		emptyText2.setText(info);
		emptyText2.setTextColor(color);
		emptyText2.setTextSize(textSize);
	}

	public void setTv_empty2Visible(boolean isVisible) {
		if (isVisible) {
			emptyText2.setVisibility(VISIBLE);
		} else {
			emptyText2.setVisibility(GONE);
		}
	}

}

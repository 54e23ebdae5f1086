/*
 * A title bar inflated from a layout with a left back area (icon and text), a centred title, and a
 * right-side text and image. Every constructor inflates the layout and looks up the children
 * first. The two constructors that take attributes then apply the styled title, right text, right
 * drawable and two right-side visibility flags, which writes to those child fields. A tap on the
 * left area goes to a FinishActivityClickListener, and the right text and image each wrap a
 * TitleCallback in their own click listener.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;

/*****************************************************************
 *
 * @desc: 自定义标题
 ****************************************************************/

public class BaseTitleView extends RelativeLayout {
	private RelativeLayout leftBackLayout;
	private ImageView leftBackIcon;
	private TextView leftText;
	private TextView titleText;
	private ImageView rightImage;
	private TextView rightText;

	/**
	 * Built from code there are no attributes, so the title and right-side parts keep what the
	 * inflated layout gives them.
	 */
	public BaseTitleView(Context context) {
		super(context);
		initView(context);
	}

	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// Must follow initView, because it writes to the child views found there.
		initAttributes(context, attrs);
	}

	public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		initAttributes(context, attrs);
	}

	public void initView(Context context) {
		inflate(context, R.layout.include_base_fragment_title, this);
		leftBackLayout = (RelativeLayout) findViewById(R.id.back_main_layout);
		leftBackIcon = (ImageView) findViewById(R.id.back_main_icon);
		leftText = (TextView) findViewById(R.id.title_back_text);
		titleText = (TextView) findViewById(R.id.title_center_text);
		rightText = (TextView) findViewById(R.id.title_right_option_text);
		rightImage = (ImageView) findViewById(R.id.title_right_option_icon);
		leftBackLayout.setOnClickListener(new FinishActivityClickListener(this, context));
	}

	public void initAttributes(Context context, AttributeSet attrs) {
		// Indices read below are 0 title, 1 right text, 2 right drawable, 3 image visible and 4
		// text visible; both flags default to false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleView);
		String titleTextStr = a.getString(0);
		rightDrawable = a.getDrawable(2);
		if (rightDrawable != null) {
			ImageView rightImg = (ImageView) findViewById(R.id.title_right_option_icon);
			rightImg.setImageDrawable(rightDrawable);
		}
		String rightTextStr = a.getString(1);
		boolean rightImgIsVisible = a.getBoolean(3, false);
		boolean rightTextIsVisible = a.getBoolean(4, false);
		setTitle(titleTextStr);
		// setRightText also shows the text, so the text flag applied at the end is what settles
		// its visibility.
		setRightText(rightTextStr);
		// When both are shown, the image moves to the left of the text, wrap-content wide and full
		// height, so the two do not share one spot.
		if (rightImgIsVisible&&rightTextIsVisible) {
			LayoutParams layoutParams = (LayoutParams) rightImage.getLayoutParams();
			layoutParams.addRule(LEFT_OF, R.id.title_right_option_text);
			layoutParams.width=LayoutParams.WRAP_CONTENT;
			layoutParams.height=LayoutParams.MATCH_PARENT;
			rightImage.setLayoutParams(layoutParams);
		}
		setRightImgVisible(rightImgIsVisible);
		setRightTextVisible(rightTextIsVisible);
	}

	public void setLeftBackVisible(boolean isVisible) {
		leftBackLayout.setVisibility(isVisible ? VISIBLE : GONE);
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setRightImage(int resId) {
		rightImage.setImageResource(resId);
	}

	private Drawable rightDrawable;

	/**
	 * Setting text always shows it, even if it was hidden before.
	 */
	public void setRightText(String text) {
		rightText.setText(text);
		rightText.setVisibility(VISIBLE);
	}

	public void setRightTextVisible(boolean isVisible) {
		if (isVisible) {
			rightText.setVisibility(VISIBLE);
		} else {
			rightText.setVisibility(GONE);
		}

	}

	public void setRightImgVisible(boolean isVisible) {
		if (isVisible) {
			rightImage.setVisibility(VISIBLE);
		} else {
			rightImage.setVisibility(GONE);
		}

	}

	/**
	 * Installing a listener also shows the text so it can be tapped.
	 */
	public void setRightTextListener(TitleCallback callback) {
		this.setRightTextVisible(true);
		rightText.setOnClickListener(new TitleRightClickListener(this, callback));
	}

	public void setRightImageListener(TitleCallback callback) {
		this.setRightImgVisible(true);
		rightImage.setOnClickListener(new TitleRightImageClickListener(this, callback));
	}

}

/*
 * Draws a rounded box over a stored rectangle as a border stroke followed by a fill, both with a
 * corner radius of 10 converted through UnitConverter. setBorder slides the box to a new
 * rectangle.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.jalnorio.readpen.R;
import com.zaldevo.base.activity.UnitConverter;

public class ForeReadCover extends View {
	private int left;
	private int top;
	private int right;
	private int bottom;

	public ForeReadCover(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ForeReadCover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ForeReadCover(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// All four bounds start at 0, so nothing shows until setBorder sets them.
		RectF ovalRectF = new RectF(left, top, right, bottom);// 矩形
		Paint p = new Paint();
		p.setAntiAlias(true);// 设置画笔的锯齿效果;
		int borderColor = getResources().getColor(R.color.fore_read_cover_border);
		p.setColor(borderColor);
		p.setStyle(Paint.Style.STROKE);// 镂空
		p.setStrokeWidth(1);
		canvas.drawRoundRect(ovalRectF, UnitConverter.toPx(10), UnitConverter.toPx(10), p);
		p.reset();

		p.setAntiAlias(true);// 设置画笔的锯齿效果;
		int bgColor = getResources().getColor(R.color.fore_read_cover_bg);
		p.setColor(bgColor);
		p.setStyle(Paint.Style.FILL);
		// The fill is drawn after the stroke on the same rectangle, so it covers the inner half of
		// the stroke.
		canvas.drawRoundRect(ovalRectF, UnitConverter.toPx(10), UnitConverter.toPx(10), p);
	}

	public void setBorder(int aLeft, int aTop, int aRight, int aBottom) {

		// The slide starts at the old spot and ends at the new one; for example, old left 100 and
		// new left 40 start it 60 px to the right. The fields change only after the animation is
		// built, so the offsets use the old values.
		TranslateAnimation translateAnimation = new TranslateAnimation(left - aLeft, 0, top - aTop, 0);
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(translateAnimation);
		as.setDuration(500);
		startAnimation(as);
		left = aLeft;
		top = aTop;
		right = aRight;
		bottom = aBottom;
	}
}

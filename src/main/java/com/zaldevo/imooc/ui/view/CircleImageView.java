/*
 * Draws the loaded bitmap through a BitmapShader scaled to cover the view and clipped to the
 * largest centred circle, then strokes a border ring inside that circle. Content that is not a
 * BitmapDrawable is drawn by the parent class unchanged.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.jalnorio.usercenter.StyleableIds;

import com.zaldevo.base.asyncimage.MCImageView;

/**
 * Url image view drawn as a circle, centre-cropped, with an optional border ring (attributes
 * border_width and border_color).
 */
public class CircleImageView extends MCImageView {
	private int borderWidth = 0;
	private int borderColor = Color.BLACK;
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor reads border_width and border_color; the one-argument form keeps width
	 * 0 and black.
	 */
	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView);
		borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_border_width, 0);
		borderColor = a.getColor(StyleableIds.CircleImageView_border_color, Color.BLACK);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		float cx = getWidth() / 2.0F;
		float cy = getHeight() / 2.0F;
		float radius = Math.min(cx, cy);
		// The larger ratio makes the bitmap cover the view: a 100x50 bitmap in a 200x200 view
		// scales by max(2, 4) = 4 to 400x200, and translating by (100 - 200, 100 - 100) = (-100,
		// 0) centres it.
		float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2.0F, cy - bitmap.getHeight() * scale / 2.0F);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		// The image ends where the border begins: with radius 100 and border 10, the image radius
		// is 90 and the stroke, centred at 95 and 10 wide, covers 90 to 100.
		canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			canvas.drawCircle(cx, cy, radius - borderWidth / 2.0F, borderPaint);
		}
	}
}

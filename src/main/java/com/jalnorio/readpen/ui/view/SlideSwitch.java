/*
 * Draws a two-state switch from three bitmaps, one background per state plus a knob, and lets the
 * user drag the knob. onTouch records the touch x in currentX and sets the dragging flag, then
 * invalidates. onDraw then places the knob under the finger while dragging, or at a fixed end
 * otherwise. On release, the half of the background under the finger decides the state, and the
 * listener is told only when the state actually changed.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.readpen.R;

/**
 * 滑动切换开关
 */

public class SlideSwitch extends View  implements View.OnTouchListener {
	
	private Bitmap slider; // 滑动的圆点
	private Bitmap rightBackground;  //右侧背景
	private Bitmap leftBackground;   //左侧背景
	private Rect leftRect;
	private Rect rightRect;
	private float currentX; // 触摸时X坐标
	/** 判断开关状态的字段: true -- 表示开关处于打开状态，false -- 表示开关不处于打开状态 */
	private boolean checked = false;
	/** 按下时的坐标 */
	private float downX;
	/** 监听接口 */
	private OnSwitchChangedListener listener;
	/** 状态是否在滑动的记录 */
	private boolean dragging = false;
	/** 是否设置开关监听 */
	private boolean hasListener = false;
	
	public SlideSwitch(Context context) {
		super(context);
		initResources();
	}
	
	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources();
	}
	
	/**
	 * 资源初始化
	 */
	private void initResources() {
		rightBackground = BitmapFactory.decodeResource(getResources(), R.drawable.slide_switch_on_bg);
		leftBackground = BitmapFactory.decodeResource(getResources(), R.drawable.slide_switch_off_bg);
		slider = BitmapFactory.decodeResource(getResources(), R.drawable.slide_switch_knob);
		// The knob's resting spots: leftRect at x 0, and rightRect flush with the right edge of
		// the off background.
		leftRect = new Rect(0,0,slider.getWidth(),slider.getHeight());
		rightRect = new Rect(leftBackground.getWidth()-slider.getWidth(),0,leftBackground.getWidth(),slider.getHeight());
		setOnTouchListener(this);
	}
	
	public void setOnSwitchListener(OnSwitchChangedListener listener) {
		this.hasListener = true;
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = 0;
		Matrix matrix = new Matrix();
		Paint paint = new Paint(); 
		// During a drag the background follows the finger's side; when not dragging, it is drawn
		// again below according to checked.
		if(currentX<rightBackground.getWidth()/2){
			canvas.drawBitmap(leftBackground, matrix, paint);
		}else{
			canvas.drawBitmap(rightBackground, matrix, paint);
		}
		if (dragging) {
			// While dragging, the knob is centered on the finger, e.g. a 40 px knob at currentX 30
			// starts at x 10.
			if (currentX >= rightBackground.getWidth()) {
				x = rightBackground.getWidth() - slider.getWidth()/2;
			} else {
				x = currentX - slider.getWidth()/2;
			}
		} else {
			if (checked) {
				x = rightRect.left;
				canvas.drawBitmap(rightBackground, matrix, paint);
			} else {
				x = leftRect.left;
				canvas.drawBitmap(leftBackground, matrix, paint);
			}
		}
		// Keeps the knob inside the background: with a 100 px background and a 40 px knob, x stays
		// between 0 and 60.
		if (x < 0) {
			x = 0;
		} else if (x > rightBackground.getWidth() - slider.getWidth()) {
			x = rightBackground.getWidth() - slider.getWidth();
		}
		canvas.drawBitmap(slider, x, 0, paint);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				break;
			case MotionEvent.ACTION_DOWN:
				// A press outside the background bitmap returns false, so the view does not take
				// this gesture.
				if (event.getX() > rightBackground.getWidth() || event.getY() > rightBackground.getHeight()) {
					return false;
				}
				dragging = true;
				downX = event.getX();
				currentX = downX;
				break;
			case MotionEvent.ACTION_UP:
					dragging = false;
					boolean wasChecked=checked;
					// The release point, not the drag path, sets the state: at or past half the
					// background width means on.
					if(event.getX() >= (rightBackground.getWidth() / 2)){
						this.checked = true;
					}else{
						this.checked=false;
					}
					if(hasListener && wasChecked != this.checked){
						listener.onSwitchChanged(this.checked);
					}
				break;
			default:
				break;
		}
		invalidate();
		return true;
	}
	
	
	/**
	 * Sets the state without calling the listener or invalidate; the knob reflects it on the next
	 * draw.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
}

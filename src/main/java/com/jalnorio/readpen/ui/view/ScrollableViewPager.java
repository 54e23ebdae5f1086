package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */
public class ScrollableViewPager extends ViewPager {

	/**
	 * When swipeLocked is true both touch handlers return false, so swiping between pages is off;
	 * it starts false, which leaves ViewPager's normal paging on.
	 */
	private boolean swipeLocked = false;

	public ScrollableViewPager(Context context) {
		super(context);
	}
	
	public ScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(!swipeLocked)
		{
			return super.onInterceptTouchEvent(ev);
		}
		else
		{
			return false;	
		}	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!swipeLocked)
		{
			return super.onTouchEvent(ev);
		}
		else
		{
			return false;	
		}	
	}
	public void setSwipeLocked(boolean swipeLocked) {
		this.swipeLocked = swipeLocked;
	}
}

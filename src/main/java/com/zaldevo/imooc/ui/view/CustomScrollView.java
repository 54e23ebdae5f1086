/*
 * A ScrollView that lets scrollable descendants, such as a nested list, take vertical drags
 * instead of scrolling itself. On each move, onInterceptTouchEvent asks canScroll, which walks the
 * child tree under the finger, whether some descendant can still scroll in the drag direction, and
 * declines to intercept if so. A clearly horizontal drag is also left to the children, and all
 * other cases go to ScrollView's own interception. The touch fields are written on down and read
 * on move, so the move logic relies on a preceding down.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.zaldevo.uikit.refreshview.MCPullToRefreshView;

/**
 * 解决ScrollView和ListView / GridView 滑动冲突的问题
 *
 */
public class CustomScrollView extends ScrollView {

	private static final int INVALID_POINTER = -1;
	private int touchSlop, edgeSlop;
	private int activePointerId = INVALID_POINTER;
	private float lastY, initialX, initialY;
	private VelocityTracker velocityTracker;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CustomScrollView(Context context) {
		super(context);
		initView();
	}

	/**
	 * 判断是否在顶部或底部边缘区域向外拖动
	 */
	private boolean isPullingBeyondEdge(float scrollY, float deltaY) {
		// It is called with the last touch y rather than a scroll offset. It returns true within
		// edgeSlop of the top while moving down, or within edgeSlop of the view's height while
		// moving up.
		return (scrollY < edgeSlop && deltaY > 0)
				|| (scrollY > this.getHeight() - edgeSlop && deltaY < 0);
	}

	void initView() {
		// setWillNotDraw(false) lets onDraw run, and FOCUS_AFTER_DESCENDANTS offers focus to the
		// children before this view.
		this.setWillNotDraw(false);
		this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		this.setFocusable(true);
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * 判断当前View是否可以滚动
	 */
	protected boolean canScroll(View v, boolean checkV, int direction, int x, int y) {
		// direction is the signed finger movement in pixels, so a negative value means dragging
		// up. In that case descendants only count once this ScrollView is at its bottom, where
		// scrollY equals the content height minus the view height.
		if(direction < 0){
			View child = this.getChildAt(0);
			if(this.getScrollY() != child.getHeight() - this.getHeight()){
				return false;
			}
		}else if(v instanceof MCPullToRefreshView){
			if(this.getScrollY() != this.getChildAt(0).getHeight() - this.getHeight() && ((MCPullToRefreshView) v).getFirstVisiblePosition() != 0 ){
				return false;
			}
		}
		if (v instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) v;
			final int scrollX = v.getScrollX();
			final int scrollY = v.getScrollY();
			final int count = group.getChildCount();
			// Children are tried from last to first so the one drawn on top wins, and the touch
			// point is shifted into each child's coordinates.
			for (int i = count - 1; i >= 0; i--) {
				final View child = group.getChildAt(i);
				if (x + scrollX >= child.getLeft()
						&& x + scrollX < child.getRight()
						&& y + scrollY >= child.getTop()
						&& y + scrollY < child.getBottom()
						&& canScroll(child, true, direction,
						x + scrollX - child.getLeft(), y + scrollY
								- child.getTop())) {
					return true;
				}
			}
		}

		// The sign is flipped because a finger moving down 5 pixels scrolls content toward the
		// top, which is canScrollVertically(v, -5). The outermost call passes checkV false, so
		// this view itself never counts.
		return checkV && ViewCompat.canScrollVertically(v, -direction);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ev.getAction();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction() & MotionEvent.ACTION_MASK;

		// An up or cancel ends the gesture: the tracker is released and the event is not
		// intercepted.
		if (action == MotionEvent.ACTION_CANCEL
				|| action == MotionEvent.ACTION_UP) {
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			return false;
		}
		boolean intercepted = false;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				final float initialY = ev.getY();
				final float initialX = ev.getX();
				this.initialY = initialY;
				this.lastY = initialY;
				this.initialX = initialX;
				activePointerId = MotionEventCompat.getPointerId(ev,0);
				break;
			case MotionEvent.ACTION_MOVE:
				if (activePointerId != INVALID_POINTER) {
					final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);

					// An index of -1 means the pointer that went down is missing from this event,
					// so the move falls through to ScrollView.
					if (pointerIndex == -1) {
						break;
					}

					final float x = MotionEventCompat.getX(ev, pointerIndex);
					// Horizontal distance is measured from the down point, while vertical distance
					// is measured from lastY, which moves along with the gesture.
					final float xDiff = Math.abs(x - this.initialX);
					final float y = MotionEventCompat.getY(ev, pointerIndex);
					final float yDiff = Math.abs(y - lastY);
					final float scrollDiff = y - lastY;

					// 子View自身可以滚动时不拦截
					if (scrollDiff != 0 && !isPullingBeyondEdge(lastY, scrollDiff) && canScroll(this, false, (int)scrollDiff, (int)x, (int)y) ) {
						// Resetting the reference points makes the next move measure only the new
						// step, so the descendant check runs afresh on each move.
						lastY = y;
						this.initialY = y;
						this.initialX = x;
						return false;
					}

					if (yDiff > touchSlop && yDiff > xDiff) {
						// lastY is pinned touchSlop past the start point; with touchSlop 8, a drag
						// from y 100 to 120 sets lastY to 108.
						lastY = scrollDiff > 0 ? this.initialY + touchSlop : this.initialY - touchSlop;
					}else if(xDiff > touchSlop){
						return false;
					}
				}
				break;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		intercepted = super.onInterceptTouchEvent(ev);
		return intercepted;
	}
	/**
	 * 当子View请求获取焦点时，ScrollView不进行滚动操作
	 *
	 * @see android.view.View#requestFocus(int, android.graphics.Rect)
	 * @see android.view.ViewGroup#onRequestFocusInDescendants(int,
	 *      android.graphics.Rect)
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
		super.requestChildFocus(child, this.getChildAt(0));
	}
}

/*
 * Rebuilds its visible children from the adapter on every layout pass. Touches reach the children
 * first, then a GestureDetector whose listener receives this view; handleDown stops a fling and
 * handleFling starts one on the Scroller, whose position onLayout reads into nextX. Setting an
 * adapter or calling reset clears scroll state and forces a fresh layout.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * List laid out left to right that scrolls and flings horizontally. nextX is the scroll offset the
 * next layout shows; leftViewIndex is the adapter position just left of the first shown child.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	boolean dataChanged = false;
	int nextX;
	int leftViewIndex = -1;
	OnItemClickListener onItemClickListener;
	OnItemSelectedListener onItemSelectedListener;
	OnItemLongClickListener onItemLongClickListener;
	/**
	 * Largest allowed nextX, recomputed each layout as total content width minus view width.
	 */
	private int maxX = Integer.MAX_VALUE;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final DataSetObserver dataObserver = new HorizontalListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		// The adapter must not be null; the observer moves from the old adapter to the new one.
		adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * Back to the first item with no fling running; the requested layout starts from offset 0.
	 */
	synchronized void reset() {
		leftViewIndex = -1;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		dataChanged = false;
		// During a fling the scroller's current position becomes the offset to show.
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		removeAllViewsInLayout();
		int x = 0;
		int height = bottom - top;
		leftViewIndex = -1;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every item is created and measured each pass, so x ends as the total content width.
			View child = adapter.getView(i, null, this);
			child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			int width = child.getMeasuredWidth();
			// Five items 100 wide, view width 250, nextX 120: item 0 (0..100) lies fully left, so
			// leftViewIndex = 0; items 1 to 3 sit at -20, 80 and 180; item 4 starts at 400, past
			// 370, and is skipped; maxX = 500 - 250 = 250.
			if (x + width <= nextX) {
				leftViewIndex = i;
			} else if (x < nextX + getWidth()) {
				addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams(), true);
				child.layout(x - nextX, 0, x - nextX + width, child.getMeasuredHeight());
			}
			x += width;
		}
		maxX = Math.max(0, x - getWidth());
		// An offset outside 0..maxX is clamped, the fling stopped and a
		// HorizontalListLayoutRunnable posted; one is also posted while a fling still moves.
		if (nextX > maxX || nextX < 0) {
			nextX = Math.max(0, Math.min(nextX, maxX));
			scroller.forceFinished(true);
			post(new HorizontalListLayoutRunnable(this));
		} else if (!scroller.isFinished()) {
			post(new HorizontalListLayoutRunnable(this));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see the event first; the detector sees every event too, and either handling it
		// counts.
		boolean handled = super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev) || handled;
	}

	boolean handleDown(MotionEvent e) {
		scroller.forceFinished(true);
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// Negated because a leftward swipe, with negative velocity, must raise nextX; the
			// fling stays within 0..maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}

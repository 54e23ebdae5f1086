/*
 * Gesture listener that turns touch gestures into HorizontalListView actions. Down and fling go
 * straight to the view's handlers, and scroll adds the horizontal distance to nextX before
 * requesting layout. Tap and long press hit-test each visible child in screen coordinates and
 * report the first match to the view's listeners. Child i maps to adapter position leftViewIndex +
 * 1 + i, so leftViewIndex is the position just before the first visible child.
 */
package com.zaldevo.imooc.ui.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    HorizontalListGestureListener(final HorizontalListView view) {
      listView_ = view;
    }
    /**
     * 返回一个flag用来判断child是否touch了手势，
     * @param event
     * @param view
     * @return
     */
    private boolean isViewTouched(final MotionEvent event, final View view) {
      // create a rectangle from the coordinates of the child view on the screen
      final Rect viewRect = new Rect();
      final int location[] = new int[2];
      // Both the child's bounds and the event's raw coordinates are in screen space, so no
      // conversion between them is needed.
      view.getLocationOnScreen(location);
      viewRect.set(location[0],
                   location[1],
                   location[0] + view.getWidth(),
                   location[1] + view.getHeight());
      // check if the raw x,y of the tap is within the rectangle's coordinates
      return viewRect.contains((int) event.getRawX(), (int) event.getRawY());
    }
    @Override
    public boolean onDown(final MotionEvent event) {
      return listView_.handleDown(event);
    }
    @Override
    public boolean onFling(final MotionEvent event1, final MotionEvent event2,
                           final float velocityX, final float velocityY) {
      return listView_.handleFling(event1, event2, velocityX, velocityY);
    }
    /**
     * 长按时找到被按下的子view，并回调长按监听
     */
    @Override
    public void onLongPress(final MotionEvent event) { // called when user touches and holds for a
                                                 // period
      int childCount = listView_.getChildCount();
      for (int i = 0; i < childCount; i++) {
        final View child = listView_.getChildAt(i);
        if (isViewTouched(event, child)) {
          if (listView_.onItemLongClickListener != null) {
            // Example: with leftViewIndex 3, a hit on child 0 reports position 4 and the item id
            // of adapter position 4; when the listener is null the loop still stops at the first
            // hit.
            listView_.onItemLongClickListener.onItemLongClick(listView_, child, listView_.leftViewIndex + 1 + i,
                listView_.adapter.getItemId(i + (listView_.leftViewIndex + 1)));
          }
          break;
        }
      }
    }
    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
                final float distanceX, final float distanceY) {
      // 累加水平滚动距离
      synchronized (listView_) {
        // GestureDetector gives distanceX as previous x minus current x, so a leftward finger move
        // adds to nextX; the int cast drops the fraction, e.g. 2.7 adds 2.
        listView_.nextX += (int) distanceX;
      }
      // 重新布局
      listView_.requestLayout();
      return true;
    }
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event) {
      // 和longpress里面是一样的，区别在于执行的是不同的回调
      for (int i = 0; i < listView_.getChildCount(); i++) {
        final View child = listView_.getChildAt(i);
        if (isViewTouched(event, child)) {
          if (listView_.onItemClickListener != null) {
            listView_.onItemClickListener.onItemClick(listView_, child, listView_.leftViewIndex + 1 + i,
                                        listView_.adapter.getItemId(listView_.leftViewIndex + 1 + i));
          }
          // The selection listener fires for the same hit after the click listener, each only when
          // set; the tap is reported as consumed in every case.
          if (listView_.onItemSelectedListener != null) {
            listView_.onItemSelectedListener.onItemSelected(listView_, child, listView_.leftViewIndex + 1 + i,
                                           listView_.adapter.getItemId(listView_.leftViewIndex + 1 + i));
          }
          break;
        }
      }
      return true;
    }
    private final HorizontalListView listView_;
}

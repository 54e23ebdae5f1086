/*
 * Callback that ImageLoadListener calls after a bitmap or default image is set.
 */
package com.zaldevo.base.asyncimage;

public interface ImageSetListener {
   public void onImageSet();
}

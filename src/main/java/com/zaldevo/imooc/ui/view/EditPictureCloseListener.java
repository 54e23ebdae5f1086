/*
 * Listener bound to one EditPictureView at construction; its click handler releases that view's
 * bitmap and sets it GONE, so it no longer takes layout space.
 */
package com.zaldevo.imooc.ui.view;

import android.view.View;

/**
 * 关闭编辑图片控件的按钮监听器
 */
class EditPictureCloseListener implements View.OnClickListener { 
    EditPictureCloseListener(final EditPictureView editView) {
      editView_ = editView;
    }
    /**
     * 先进行bitmap的释放，然后设置编辑图片的可见性为不可见
     */
    @Override
    public void onClick(final View view) {
        editView_.recycleBitmap();
        editView_.setVisibility(View.GONE);
    }
    private final EditPictureView editView_;
}

/*
 * Click listener that, on every click, passes its stored edit-picture view to the choice view's
 * openEditPicture; both references are fixed at construction.
 */
package com.zaldevo.imooc.ui.view;

import android.view.View;

/**
 * 点击后把编辑图片控件交给选择图片控件处理
 */
class ChoicePicClickListener implements View.OnClickListener { 

    ChoicePicClickListener(final ChoicePicFromLocalView choiceView, final EditPictureView editView) {
      choiceView_ = choiceView;
      editView_ = editView;
    }
    @Override
    public void onClick(final View view) {
        choiceView_.openEditPicture(editView_);
    }
    private final ChoicePicFromLocalView choiceView_;
    private final EditPictureView        editView_;
}

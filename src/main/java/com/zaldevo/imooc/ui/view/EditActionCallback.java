package com.zaldevo.imooc.ui.view;

/**
 * Two callbacks, one for confirming and one for cancelling an edit.
 */
public interface EditActionCallback {
    public void onEditConfirm();

    public void onEditCancel();
}

/*
 * Interface with three no-argument hooks: onEditStart, onEditSave and onEditClose.
 */
package com.zaldevo.imooc.ui.view;

public interface EditPictureEventCallback {
    public void onEditStart();
    public void onEditSave();
    public void onEditClose();
}

/*
 * Listener interface with two no-argument callbacks, onCancel and onConfirm.
 */
package com.zaldevo.imooc.ui.view;

public abstract interface UpgradeNetworkListener {
    public abstract void onCancel();

    public abstract void onConfirm();
}

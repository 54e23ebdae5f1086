/*
 * Callback for a dialog being closed or an upgrade type chosen.
 */
package com.zaldevo.uikit.dialog;

import com.zaldevo.base.define.MCBaseDefine;

public abstract interface DialogListener {
    void onClose();
    void onUpgradeTypeSelected(MCBaseDefine.MCUpgradeType type);
}

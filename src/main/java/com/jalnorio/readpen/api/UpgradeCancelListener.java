/*
 * Handles a click in the update dialog, reached through task.upgrader.updateDialog, and does
 * nothing when the dialog has no callback. For a forced upgrade it sends empty message 0 to the
 * dialog's handler if one is set, else calls the callback's onClose; for any other type it calls
 * onClose directly.
 */
package com.jalnorio.readpen.api;

import android.view.View;

import com.zaldevo.base.define.MCBaseDefine;

class UpgradeCancelListener implements View.OnClickListener {
    AttachUpgradeButtonsTask task;
    UpgradeCancelListener( AttachUpgradeButtonsTask task) {
        this.task = task;
    }
    @Override
    public void onClick(View view) {
        if ( task.upgrader.updateDialog.getCallback() != null) {
            if (task.upgrader.updateDialog.getUpgradeType() == MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE) {
                if (task.upgrader.updateDialog.getHandler() != null) {
                    task.upgrader.updateDialog.getHandler().sendEmptyMessage( 0 );
                } else {
                    task.upgrader.updateDialog.getCallback().onClose();
                }
            } else {
                task.upgrader.updateDialog.getCallback().onClose();
            }
        }
    }
}

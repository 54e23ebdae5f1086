/*
 * Handles a click in the update dialog by passing MC_UPGRADE_TYPE_MUST_UPGRADE to the dialog's
 * callback, reached through task.upgrader, whatever type the dialog shows; with no callback set it
 * does nothing.
 */
package com.jalnorio.readpen.api;

import android.view.View;

import com.zaldevo.base.define.MCBaseDefine;

class UpgradeClickListener implements View.OnClickListener {
    AttachUpgradeButtonsTask task;
    UpgradeClickListener( AttachUpgradeButtonsTask task) {
        this.task = task;
    }
    @Override
    public void onClick(View view) {

        //提交升级类型
        if ( task.upgrader.updateDialog.getCallback() != null) {
            task.upgrader.updateDialog.getCallback().onUpgradeTypeSelected(MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE);
        }
    }
}

/*
 * Runnable that labels the upgrader's dialog commit button and attaches commit and cancel
 * listeners. It hands this task to both listeners, so they reach the same UpgradeChecker.
 */
package com.jalnorio.readpen.api;

class AttachUpgradeButtonsTask implements Runnable {
    UpgradeChecker upgrader;

    AttachUpgradeButtonsTask(UpgradeChecker upgrader) {
        this.upgrader = upgrader;
    }

    @Override
    public void run() {
        // updateDialog is read when this runs, so a dialog shown during the 200 ms delay gets
        // these settings.
        upgrader.updateDialog.setCommitText("升级");
        upgrader.updateDialog.setCommitListener(new UpgradeClickListener( this ) );
        upgrader.updateDialog.setCancelListener( new UpgradeCancelListener( this ) );
    }
}

/*
 * Click listener that dismisses its MCCommonDialog; used as the default for buttons given no
 * listener.
 */
package com.zaldevo.uikit.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MCCommonDialog dialog;

    DismissClickListener(MCCommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}

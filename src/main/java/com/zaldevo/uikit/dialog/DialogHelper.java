/*
 * Static helpers that build a themed Dialog around a given view, show it at once and return it so
 * the caller can dismiss it.
 */
package com.zaldevo.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogHelper {

    public static Dialog showDialog(View contentView, int themeResId ,Context context) {
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
    
    /**
     * Unlike the other overload, outside touches are left at their default and only cancelability
     * is set; with false, neither back nor an outside touch cancels the dialog.
     */
    public static Dialog showDialog(View contentView ,int themeResId,Context context,boolean cancelable){
        Dialog dialog = new Dialog(context,themeResId);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}

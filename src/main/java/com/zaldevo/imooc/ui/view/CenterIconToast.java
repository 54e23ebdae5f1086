/*
 * Toast subclass that replaces its view with an inflated custom layout holding a message text and
 * an icon image, shown centered with zero offsets. The constructor finds both child views once and
 * keeps them in public fields. setIconType and setText then write straight to those views, so
 * callers build the toast, set icon and text, and show it.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.resource.DrawableRes;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public final class CenterIconToast extends Toast {
    public CenterIconToast(Context ctx) {
        super(ctx);
        // fetch layout info
        View viewRoot = LayoutInflater.from(ctx).inflate(LayoutIds.toast_style_center, null);
        this.setView(viewRoot);
        this.messageText = ((TextView) viewRoot.findViewById(ViewIds.jd_toast_txt));
        this.iconView = ((ImageView) viewRoot.findViewById(ViewIds.jd_toast_image));
        // 设置gravity及相关参数
        int xoffset, yoffset;
        xoffset = yoffset = 0;
        // Zero offsets keep the toast exactly at the gravity point; Gravity.CENTER already
        // includes horizontal centering, so the extra flag changes nothing.
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, xoffset, yoffset);
    }

    /**
     * Only types 1 and 2 pick a drawable; any other value leaves the icon's current background as
     * it was, and so does a layout without the image view.
     */
    public final void setIconType(int type) {
        if (this.iconView != null) {
            switch (type) {

            case 1:
                this.iconView.setBackgroundResource(DrawableRes.toast_exclamation);
                break;

            case 2:
                this.iconView.setBackgroundResource(DrawableRes.toast_tick);
                break;
            }
        }
    }

    /**
     * Overrides Toast.setText so the message lands in the custom layout's TextView rather than the
     * default toast text view.
     */
    @Override
    public final void setText(CharSequence msg) {
        if (this.messageText != null)
            this.messageText.setText(msg);
    }

    public ImageView iconView;
    public TextView  messageText;
}

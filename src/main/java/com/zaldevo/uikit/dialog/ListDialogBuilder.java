/*
 * Builds list dialogs from the listview_dialog layout with a centered, animated,
 * transparent-background window. createDialog stores the layout's title and list views in fields,
 * which the two build methods then fill with an adapter and the shared itemClickListener before
 * adjustListHeight caps tall lists. The fields are overwritten on each build, so one builder holds
 * only the views of the dialog built last. Dialogs are returned without being shown, so the caller
 * must show them.
 */
package com.zaldevo.uikit.dialog;

import app.resource.LayoutIds;
import com.jalnorio.usercenter.StyleIds;
import app.resource.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaldevo.uikit.display.ScreenMetrics;

import java.util.List;

public class ListDialogBuilder {
    private ListView listView;
    private TextView titleView;
    /**
     * Read at build time, so it must be assigned before buildAdapterDialog or buildTextDialog for
     * the list to receive it.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    private Dialog createDialog(String title, Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(LayoutIds.listview_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(StyleIds.DialogShowStyle); // 添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        this.titleView = (TextView) dialog.findViewById(ViewIds.title);
        this.titleView.setText(title);
        this.listView = (ListView) dialog.findViewById(ViewIds.listviewdialog);

        return dialog;
    }

    /**
     * Sizes the list container only when the item count calls for it; shorter lists keep the
     * height set in the layout.
     */
    private void adjustListHeight(Context context, @SuppressWarnings("rawtypes") List list) {
        if (list.size() > 6) {
            // 当dialog至少显示七条记录时，只显示屏幕高度的2/3
            ScreenMetrics screenMetrics = ScreenMetrics.getInstance(context);
            int screenHeight = screenMetrics.getScreenHeight(context);
            // The list's parent must be a LinearLayout that already has layout params; on a 1920
            // px screen it becomes 1920 * 2 / 3 = 1280 px high.
            LinearLayout ll = (LinearLayout)this.listView.getParent();
            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            lp.height = screenHeight * 2 / 3;
            ll.setLayoutParams(lp);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Dialog buildAdapterDialog(Context context, String title, List items,
                                     int selectedIndex) {
        Dialog dialog = createDialog(title, context);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(StyleIds.DialogShowStyle); // 添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        // Items are plain strings; TextItemAdapter draws the row at selectedIndex in the
        // emphasized style.
        TextItemAdapter adapter = new TextItemAdapter(this, context, items, selectedIndex);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        adjustListHeight(context, items);

        return dialog;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Dialog buildTextDialog(Context context, String title, List list,
                                  String mapKeyName) {
        Dialog dialog = createDialog(title, context);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(StyleIds.DialogShowStyle); // 添加动画
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Each list entry is a map; the value under mapKeyName is bound to the onlytextview of
        // every row.
        SimpleAdapter adapter =
                new SimpleAdapter(context, list, LayoutIds.listview_dialog_textview_items,
                        new String[] { mapKeyName }, new int[] { ViewIds.onlytextview });
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        adjustListHeight(context, list);

        return dialog;
    }
}

/*
 * List adapter over plain strings that inflates listview_dialog_textview_items rows and styles the
 * row at selectedIndex differently from the rest.
 */
package com.zaldevo.uikit.dialog;

import app.resource.ColorRes;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevo.base.activity.UnitConverter;

import java.util.List;

class TextItemAdapter extends BaseAdapter {

    /**
     * Builder that created this adapter.
     */
    final ListDialogBuilder builder;

    private Context context;
    private int selectedIndex;
    private List<String> items;

    public TextItemAdapter(ListDialogBuilder builder, Context context, List<String> items,
                           int selectedIndex) {
        super();
        this.builder = builder;
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a row is inflated only when convertView is null, otherwise the given
        // row is reused.
        if (convertView == null) {
            convertView = View.inflate(this.context, LayoutIds.listview_dialog_textview_items, null);
        }

        TextView tv = (TextView)convertView.findViewById(ViewIds.onlytextview);
        // Both branches set typeface, size and color because a recycled row may still carry the
        // other style. The selected row is bold, uses size 34 through UnitConverter.convertSize
        // and the edit_text color; the others are normal, size 28 and alert_msg. A selectedIndex
        // outside 0..count-1, such as -1, leaves every row normal.
        if (this.selectedIndex == position) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextSize(UnitConverter.convertSize(context, 34.0F));
            tv.setTextColor(context.getResources().getColor(ColorRes.edit_text));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextSize(UnitConverter.convertSize(context, 28.0F));
            tv.setTextColor(context.getResources().getColor(ColorRes.alert_msg));
        }
        tv.setText(this.items.get(position));

        return convertView;
    }
}

/*
 * Adapts a Map of UserBundle entries to list rows, each showing the entry's key and value. getView
 * inflates a fresh row for every call without reusing convertView. It gives every row except the
 * last a bottom-aligned divider layout. getItem and getItemId return fixed values, null and 0.
 */
package com.jalnorio.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.usercenter.LayoutIds;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.model.UserBundle;
import com.zaldevo.base.activity.UnitConverter;

import java.util.Map;

/**
 * Items must map Integer positions 0 to size-1 onto UserBundle values. A missing key gives null,
 * and reading its key then throws.
 */
public class InfoAdapter extends BaseAdapter
{

    private Context context;
    private Map items;

    public InfoAdapter(Context context, Map items)
    {
        this.context = context;
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = View.inflate(context, LayoutIds.ucpersonal_info_item, null);

        TextView tv_key = (TextView) v.findViewById(ViewIds.tv_key);
        TextView tv_value = (TextView) v.findViewById(ViewIds.tv_value);
        ImageView iv_line = (ImageView) v.findViewById(ViewIds.iv_item_divide);

        // With 3 items, positions 0 and 1 get 1dp-high divider params with a 20dp left margin;
        // position 2 keeps the layout's own divider params.
        if (position != items.size() - 1)
        {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UnitConverter.dpToPx(context, 1.0F));

            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            lp.setMargins(UnitConverter.dpToPx(context, 20.0F), 0, 0, 0);

            iv_line.setLayoutParams(lp);
        }

        // position is autoboxed to Integer for the lookup, so Long or String keys would not match.
        UserBundle userInfo = (UserBundle) items.get(position);
        tv_key.setText(userInfo.key);
        tv_value.setText(userInfo.value);

        return v;
    }
}

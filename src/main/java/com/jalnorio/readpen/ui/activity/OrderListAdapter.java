/*
 * Binds each order row by copying the book image, name, author, price and purchase time from its
 * DDBOrderModel. Unlike CacheOrderAdapter, it adds no tap handler.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBOrderModel;
import com.zaldevo.base.adapter.BaseListAdapter;
import com.zaldevo.base.adapter.ViewHolder;

class OrderListAdapter extends BaseListAdapter {
    final DDBMyOrderActivity activity;

    OrderListAdapter(DDBMyOrderActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, Object obj) {
        DDBOrderModel item = (DDBOrderModel) obj;
        ImageView bookImage = (ImageView) viewHolder.getView(R.id.book_image);
        TextView bookName = (TextView) viewHolder.getView(R.id.book_name);
        TextView bookAuthor = (TextView) viewHolder.getView(R.id.book_author);
        TextView bookTime = (TextView) viewHolder.getView(R.id.book_time);
        TextView bookPrice = (TextView) viewHolder.getView(R.id.book_price);
        // Glide.with(activity) ties the load to the activity's lifecycle, and into() replaces any
        // earlier request on a recycled ImageView.
        Glide.with(activity).load(item.getPhoto()).into(bookImage);
        bookName.setText(item.getName());
        bookAuthor.setText(item.getAuthor());
        // Price and buy time are shown exactly as the model returns them, with no formatting here.
        bookPrice.setText(item.getPrice());
        bookTime.setText(item.getBuyTime());
    }
}

/*
 * Binds each row of the cache order list. The book image, name, author, price and purchase time
 * come straight from the row's DDBOrderModel, and the add-to-cache overlay is shown with a tap
 * handler on the book image.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBOrderModel;
import com.zaldevo.base.adapter.BaseListAdapter;
import com.zaldevo.base.adapter.ViewHolder;

class CacheOrderAdapter extends BaseListAdapter {
    final DDBMyOrderActivity activity;

    CacheOrderAdapter(DDBMyOrderActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, Object obj) {
        DDBOrderModel item = (DDBOrderModel) obj;
        FrameLayout cacheBtn = (FrameLayout) viewHolder.getView(R.id.book_image_layout);
        RelativeLayout cacheLayout = (RelativeLayout) viewHolder.getView(R.id.add_to_cache_layout);
        ImageView bookImage = (ImageView) viewHolder.getView(R.id.book_image);
        TextView bookName = (TextView) viewHolder.getView(R.id.book_name);
        TextView bookAuthor = (TextView) viewHolder.getView(R.id.book_author);
        TextView bookTime = (TextView) viewHolder.getView(R.id.book_time);
        TextView bookPrice = (TextView) viewHolder.getView(R.id.book_price);
        cacheLayout.setVisibility(View.VISIBLE);
        // A fresh listener is attached on every bind because list rows are recycled, and it holds
        // the current item so a tap always acts on the order the row now shows.
        cacheBtn.setOnClickListener(new AddToCacheClickListener(this, item));
        // Glide.with(activity) ties the image load to the activity's lifecycle, so the load stops
        // when the activity is destroyed.
        Glide.with(activity).load(item.getPhoto()).into(bookImage);
        bookName.setText(item.getName());
        bookAuthor.setText(item.getAuthor());
        bookPrice.setText(item.getPrice());
        bookTime.setText(item.getBuyTime());
    }
}

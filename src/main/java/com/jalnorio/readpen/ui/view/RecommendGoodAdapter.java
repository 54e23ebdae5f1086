/*
 * Binds recommended goods to list rows for DDBRecommendGoodView. Each row shows the item image,
 * loaded by Glide with the owner's context, the item name, and the price split into an integer
 * part and a decimal part in separate text views.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBRecommendGoodModel;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.adapter.ViewHolderAdapter;

class RecommendGoodAdapter extends ViewHolderAdapter {

    RecommendGoodAdapter(DDBRecommendGoodView owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(ViewHolder holder, Object obj) 
    {
        DDBRecommendGoodModel 	goodModel;
        ImageView 				iconView;
        TextView 			  	titleView;
        TextView 			  	priceViewIntegral;
        TextView			   priceViewDecimal;
        
        goodModel = (DDBRecommendGoodModel)obj;
        iconView = (ImageView)holder.getView(R.id.miv_shop_image);
        titleView = (TextView)holder.getView(R.id.tv_shop_name);
        priceViewIntegral = (TextView)holder.getView(R.id.tv_good_price_int);
        priceViewDecimal = (TextView)holder.getView(R.id.tv_good_price_decimal);
        Glide.with(owner.context).load(goodModel.getPhoto()).into(iconView);
        titleView.setText(goodModel.getName());
        // The price passes through Float and its string form, which has a dot for ordinary values,
        // so index 1 exists: "12" becomes "12.0", and the views show "12" and ".0".
        String priceArray[] = String.valueOf(Float.valueOf(goodModel.getPrice())).split("\\.");
        priceViewIntegral.setText(priceArray[0]);
        priceViewDecimal.setText("."+priceArray[1]);
    }

    private final DDBRecommendGoodView owner;
}

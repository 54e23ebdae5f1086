package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.bean.DDBRecommendGoodModel;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.adapter.ViewHolderAdapter;

class RecommendGoodAdapter extends ViewHolderAdapter {

    RecommendGoodAdapter(DDBRecommendGoodView ddbrecommendgoodview, Context context, int i) {
        super(context, i);
        owner = ddbrecommendgoodview;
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
        iconView = (ImageView)holder.getView(2131493473);
        titleView = (TextView)holder.getView(2131493476);
        priceViewIntegral = (TextView)holder.getView(2131493527);
        priceViewDecimal = (TextView)holder.getView(2131493528);
        // Images load with the owner view's context.
        Glide.with(owner.context).load(goodModel.getPhoto()).into(iconView);
        titleView.setText(goodModel.getName());
        // Parsing as a float forces a decimal part: "12" gives "12" and ".0", and "9.50" gives "9"
        // and ".5". A non-numeric price throws NumberFormatException.
        String priceArray[] = String.valueOf(Float.valueOf(goodModel.getPrice())).split("\\.");
        priceViewIntegral.setText(priceArray[0]);
        priceViewDecimal.setText("."+priceArray[1]);
    }

    private final DDBRecommendGoodView owner;
}

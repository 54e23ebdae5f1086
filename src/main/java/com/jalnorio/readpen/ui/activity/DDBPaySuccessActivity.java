/*
 * Shows the result page for a finished purchase, built from the "shopModel" and "priceModel"
 * intent extras, with a recommendation list below. onCreate reads both extras before initViews and
 * bindData, because both of those use them right away.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.DDBRecommendGoodView;

public class DDBPaySuccessActivity extends DDBBaseFragmentActivity {
    private ScrollView scrollView;
    private BaseTitleView titleView;
    private ImageView coverImage;
    private TextView nameText;
    private TextView authorText;
    private TextView descriptionText;
    private TextView priceNameText;
    private TextView priceIntegerText;
    private TextView priceDecimalText;
    private DDBShopModel shopModel;
    private DDBShopPriceModel priceModel;
    private DDBRecommendGoodView recommendView;

    private void initViews(){
        scrollView = (ScrollView) findViewById(R.id.main);
        titleView = (BaseTitleView) findViewById(R.id.title);
        coverImage = (ImageView) findViewById(R.id.cover);
        nameText = (TextView) findViewById(R.id.name);
        authorText = (TextView) findViewById(R.id.author_name);
        descriptionText = (TextView) findViewById(R.id.description);
        priceNameText = (TextView) findViewById(R.id.price_name);
        priceIntegerText = (TextView) findViewById(R.id.price_integer);
        priceDecimalText = (TextView) findViewById(R.id.price_decimal);
        recommendView = (DDBRecommendGoodView) findViewById(R.id.recommend);
        // Scrolls to the top so the page opens at the purchased item.
        scrollView.smoothScrollTo(0, 0);
        // Needs shopModel to be set already, which is why onCreate reads the extras before
        // initViews.
        recommendView.loadRecommend(shopModel.getId());
    }

    private void bindData() {
        titleView.setTitle("我的订单");
        Glide.with(this).load(shopModel.getPhoto()).into(coverImage);
        nameText.setText(shopModel.getName());
        authorText.setText(shopModel.getAuthor());
        // Appending ".00" ensures there is always a second piece. Example: a price of 12 gives
        // "12.00", which splits to "12" and ".00". A price of 12.5 gives "12.5.00", which splits
        // to "12", "5" and "00", so the page shows "12" and ".5".
        String[] split = (priceModel.getPrice() + ".00").split("\\.");
        priceIntegerText.setText(split[0]);
        priceDecimalText.setText("." + split[1]);
        priceNameText.setText(priceModel.getName());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_buy_success);
        // Both casts assume the caller put these Serializable extras; without them the later calls
        // have nothing to read.
        shopModel = (DDBShopModel) getIntent().getSerializableExtra("shopModel");
        priceModel = (DDBShopPriceModel) getIntent().getSerializableExtra("priceModel");
        initViews();
        bindData();
    }
}

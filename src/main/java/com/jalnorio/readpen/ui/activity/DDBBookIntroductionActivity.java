/*
 * Shows a shop item's details, prices and comments for the "goodId" in the launching intent, and
 * leads on to buying, trial reading or the full comment list. onCreate builds the comment adapter,
 * then the views, then the request callbacks. It then calls onRetry, which asks ShopRequest for
 * the item detail and its comments, and it requests the default address once. bindData fills the
 * views from shopModel and reads it with no null check, so shopModel must be assigned before
 * bindData runs. onResume repeats the onRetry requests on every resume after the first, so the
 * page reloads when the user comes back to it.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.DDBRecommendGoodView;
import com.jalnorio.readpen.ui.view.ListViewForScrollView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.ShopChooseDialog;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.asyncimage.MCImageView;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.FileUtils;
import com.zaldevo.uikit.toast.ToastUtil;

public class DDBBookIntroductionActivity extends DDBBaseFragmentActivity implements View.OnClickListener{
    /**
     * Item id read from the intent in onCreate. It is used by both requests, by the recommendation
     * view and by the comment activity.
     */
    private String goodId;
    // onCreate already loads the data, so only later onResume calls reload it
    private boolean firstLoad = true;
    private BaseTitleView titleView;
    /**
     * Created in initCallbacks and passed to ShopRequest, so initCallbacks must run before the
     * first onRetry.
     */
    private ForeReadListener shopDetailCallback, shopCommentsCallback, defaultAddressCallback;
    LoadingDialog loadingDialog;
    ViewHolderAdapter commentAdapter;

    private MCImageView coverImage;
    private ImageView onShelfImage;
    private TextView boughtText, nameText, authorText, sizeText, priceIntText, priceDecimalText, priceSeparatorText, maxPriceIntText, maxPriceDecimalText, introductionText, catalogText;
    TextView allCommentsText, commentCountText;
    private Button buyButton, readButton;
    Button checkMoreButton;
    private LinearLayout pricedLayout, freeLayout;
    private LinearLayout recommendMoocLayout;
    ListViewForScrollView commentListView;
    private DDBRecommendGoodView recommendGoodView;
    ScrollView scrollView;
    DDBShopModel shopModel;
    
    private void initViews() {
        scrollView = (ScrollView) this.findViewById(R.id.sv);
        titleView = (BaseTitleView) findViewById(R.id.btv);
        coverImage = (MCImageView) findViewById(R.id.miv);
        onShelfImage = (ImageView) findViewById(R.id.iv_onshelf);
        boughtText = (TextView) findViewById(R.id.tv_buyed);
        nameText = (TextView) findViewById(R.id.tv_name);
        authorText = (TextView) findViewById(R.id.tv_auth);
        sizeText = (TextView) findViewById(R.id.tv_publish_date);
        priceIntText = (TextView) findViewById(R.id.tv_price);
        priceDecimalText = (TextView) findViewById(R.id.tv_pointer);
        priceSeparatorText = (TextView) findViewById(R.id.tv_credit_price);
        maxPriceIntText = (TextView) findViewById(R.id.tv_high_salary);
        maxPriceDecimalText = (TextView) findViewById(R.id.tv_pointer1);
        introductionText = (TextView) findViewById(R.id.tv_brief);
        catalogText = (TextView) findViewById(R.id.tv_catog);
        allCommentsText = (TextView) findViewById(R.id.tv_all_comments);
        commentCountText = (TextView) findViewById(R.id.tv_comment_count);
        buyButton = (Button) findViewById(R.id.btn_buy);
        readButton = (Button) findViewById(R.id.btn_read);
        checkMoreButton = (Button) findViewById(R.id.btn_check_more);
        pricedLayout = (LinearLayout) findViewById(R.id.ll_shop_jifen);
        freeLayout = (LinearLayout) findViewById(R.id.ll_price);
        commentListView = (ListViewForScrollView) findViewById(R.id.lv_read_related);
        recommendMoocLayout = (LinearLayout) findViewById(R.id.ll_recommend_mooc);
        recommendGoodView = (DDBRecommendGoodView) findViewById(R.id.ll_recommend_good);

        // onRetry calls isShowing on this dialog, so initViews has to run before onRetry, as
        // onCreate orders it.
        loadingDialog = new LoadingDialog(this,"",R.drawable.rotating_animation2);
        commentListView.setAdapter(commentAdapter);
        commentListView.setFocusable(false);
        // Starts the page at the top instead of at a focused child.
        scrollView.smoothScrollTo(0, 0);

        checkMoreButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
        // Uses goodId, so onCreate must read the intent before it calls initViews.
        recommendGoodView.loadRecommend(goodId,recommendMoocLayout);

    }

    /**
     * Must run before initViews, which hands commentAdapter to the list view; reversing the
     * order would give the list a null adapter.
     */
    private void initAdapter() {
        commentAdapter = new GoodCommentAdapter(this, this, R.layout.ddb_recommend_book);
    }

    /**
     * Each callback is given this activity; these are the listeners that the requests in onRetry
     * and onCreate report to.
     */
    private void initCallbacks() {
        shopDetailCallback = new ShopDetailCallback(this);
        shopCommentsCallback = new ShopCommentsCallback(this);
        defaultAddressCallback = new DefaultAddressCallback(this);
    }

    /**
     * Fills the views from shopModel and picks the layout from the price. A price of zero shows
     * only the free layout. Any other price shows the priced layout, with buttons chosen by status
     * and either a single price or a range. getPrice must parse as a number, because
     * Double.valueOf throws on text such as "" or "abc".
     */
    final void bindData() {
        titleView.setTitle(shopModel.getName());
        // Both "0" and "0.00" parse to 0.0, so both count as free.
        if (0.0 == Double.valueOf(shopModel.getPrice())) {
            onShelfImage.setVisibility(View.GONE);
            boughtText.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            readButton.setVisibility(View.GONE);
            pricedLayout.setVisibility(View.GONE);
            freeLayout.setVisibility(View.VISIBLE);
        } else {
            pricedLayout.setVisibility(View.VISIBLE);
            freeLayout.setVisibility(View.GONE);
            // Status 2 replaces the buy and read buttons with the on-shelf image and bought text;
            // every other status shows the buttons.
            if (2 == shopModel.getStatus()) {
                buyButton.setVisibility(View.GONE);
                readButton.setVisibility(View.GONE);
                onShelfImage.setVisibility(View.VISIBLE);
                boughtText.setVisibility(View.VISIBLE);
            } else {
                buyButton.setVisibility(View.VISIBLE);
                readButton.setVisibility(View.VISIBLE);
                onShelfImage.setVisibility(View.GONE);
                boughtText.setVisibility(View.GONE);
            }

            // A single price is shown when min or max is empty. Otherwise the range layout is
            // used with the separator and max price visible.
            if (TextUtils.isEmpty(shopModel.getMinPrice())
                    || TextUtils.isEmpty(shopModel.getMaxPrice())) {
                // Splits on a literal dot, e.g. "19.90" gives "19" and ".90" in two text views; the
                // ".00" added gives a whole number "19" its ".00".
                String[] prices = (shopModel.getPrice() + ".00").split("\\.");
                priceSeparatorText.setVisibility(View.GONE);
                maxPriceIntText.setVisibility(View.GONE);
                maxPriceDecimalText.setVisibility(View.GONE);
                priceIntText.setText(prices[0]);
                priceDecimalText.setText("." + prices[1]);
            } else {
                String[] minPrices = (shopModel.getMinPrice() + ".00").split("\\.");
                String[] maxPrices = (shopModel.getMaxPrice() + ".00").split("\\.");
                priceSeparatorText.setVisibility(View.VISIBLE);
                maxPriceIntText.setVisibility(View.VISIBLE);
                maxPriceDecimalText.setVisibility(View.VISIBLE);
                priceIntText.setText(minPrices[0]);
                priceDecimalText.setText("." + minPrices[1]);
                maxPriceIntText.setText(maxPrices[0]);
                maxPriceDecimalText.setText("." + maxPrices[1]);
            }

        }
        coverImage.setImageUrl(shopModel.getPhoto());
        nameText.setText(shopModel.getName());
        // Each empty text field (author, size, introduction, catalog) falls back to the same
        // placeholder text.
        if (TextUtils.isEmpty(shopModel.getAuthor())) {
            authorText.setText("暂无");
        } else {
            authorText.setText(shopModel.getAuthor());
        }
        if (TextUtils.isEmpty(shopModel.getResSize())) {
            sizeText.setText("暂无");
        } else {
            // resSize must be numeric; it is parsed to a double and formatted by
            // FileUtils.formatSize.
            sizeText.setText(FileUtils.formatSize(Double.valueOf(shopModel.getResSize())));
        }
        if (TextUtils.isEmpty(shopModel.getIntroduction())) {
            introductionText.setText("暂无");
        } else {
            introductionText.setText(shopModel.getIntroduction());
        }
        if (TextUtils.isEmpty(shopModel.getCatalog())) {
            catalogText.setText("暂无");
        } else {
            catalogText.setText(shopModel.getCatalog());
        }
    }

    @Override
    public void onRetry() {
        // The spinner shows only on the first load. Reloads from onResume run silently, because
        // firstLoad is false by then.
        if (!loadingDialog.isShowing() && firstLoad) {
            loadingDialog.show();
        }
        ShopRequest.getInstance().fetchShop(goodId, shopDetailCallback);
        ShopRequest.getInstance().fetchShopComments("1", "10", goodId, shopCommentsCallback);
    }

 
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
        case R.id.btn_check_more:
            intent = new Intent(this, DDBShopCommentActivity.class);
            intent.putExtra("goodId", goodId);
            startActivity(intent);
            break;
        case R.id.btn_buy:
            new ShopChooseDialog(this, shopModel).build().show();
            break;
        case R.id.btn_read:
            // Only the exact value "0" blocks trial reading with a toast. Any other value,
            // including null, opens DDBForeReadActivity with the whole model.
            if ("0".equals(shopModel.getCanProbation())) {
                ToastUtil.showInfoToast("很抱歉，该资源暂时不支持试读~");
            } else {
                intent = new Intent(this, DDBForeReadActivity.class);
                intent.putExtra("shopModel", shopModel);
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_activity_book_introduction);
        goodId = getIntent().getStringExtra("goodId");

        // Adapter first, then views, then callbacks, then requests. Each step relies on the fields
        // set by the one before it.
        initAdapter();
        initViews();
        initCallbacks();
        onRetry();
        // Sent only here and not in onRetry, so later resumes do not fetch the address again.
        ShopRequest.getInstance().fetchDefaultAddress(defaultAddressCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, firstLoad is still true, so it skips the reload that onCreate has
        // just started; it is then cleared for later resumes.
        if (!firstLoad) {
            onRetry();
        }
        firstLoad = false;
    }

}

/*
 * Confirms an order for the item and price option passed in the intent, lets the user choose
 * Alipay or WeChat, and submits the order. onCreate reads both models, builds and binds the views,
 * creates the order callbacks and registers a receiver for pay-success and pay-fail broadcasts,
 * which is unregistered in onDestroy. The pay button either goes through a confirmation dialog,
 * while the "is_first_pay" preference is true, or calls submitOrder directly. submitOrder sends
 * the order through ShopRequest and shows the loading dialog. For price type "1" an address row is
 * shown from preferences; tapping it opens DDBAddressActivity with request code 1, and the address
 * is reloaded when that activity returns.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBAddressModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.asyncimage.MCImageView;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.toast.ToastUtil;

public class DDBConfirmOrderActivity extends DDBBaseFragmentActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private BaseTitleView titleView;
    private RelativeLayout alipayLayout, wechatLayout, addressLayout;
    private CheckBox alipayCheckBox, wechatCheckBox;
    private MCImageView coverImage;
    private TextView nameText, authorText, priceNameText, priceIntText, priceDecimalText, consigneeText, addressText, phoneText;
    ImageView noConveyIcon;
    private Button payButton;
    private ForeReadListener alipayCallback;
    private ForeReadListener wechatCallback;
    LoadingDialog loadingDialog;
    DDBShopModel shopModel;
    DDBShopPriceModel priceModel;
    private DDBAddressModel addressModel;
    /**
     * Built at field initialisation with this activity; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);
    private CommonDialog payDialog;
    
    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.btv);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_alipay);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_wechat);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        alipayCheckBox = (CheckBox) findViewById(R.id.cb_alipay);
        wechatCheckBox = (CheckBox) findViewById(R.id.cb_wechat);
        coverImage = (MCImageView) findViewById(R.id.miv);
        nameText = (TextView) findViewById(R.id.tv_name);
        authorText = (TextView) findViewById(R.id.tv_auth);
        priceNameText = (TextView) findViewById(R.id.tv_pay_name);
        priceIntText = (TextView) findViewById(R.id.tv_price);
        priceDecimalText = (TextView) findViewById(R.id.tv_pointer);
        consigneeText = (TextView) findViewById(R.id.tv_name_phone);
        addressText = (TextView) findViewById(R.id.tv_delevery_infos);
        phoneText = (TextView) findViewById(R.id.tv_delivery_phone);
        noConveyIcon = (ImageView) findViewById(R.id.iv_noconvey_icon);
        payButton = (Button) findViewById(R.id.btn_pay);
        loadingDialog = new LoadingDialog(this, "提交订单中...", R.drawable.rotating_animation2);
        // Built once and reused. showPayChoiceDialog resets its title and both buttons on every
        // call.
        payDialog = new CommonDialog(this).build();

        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        alipayCheckBox.setOnCheckedChangeListener(this);
        wechatCheckBox.setOnCheckedChangeListener(this);
        payButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    private void bindData() {
        titleView.setTitle("确认订单");
        coverImage.setImageUrl(shopModel.getPhoto());
        nameText.setText(shopModel.getName());
        authorText.setText(shopModel.getAuthor());
        // Status 1 or 3 shows the icon. Other statuses leave it as the layout defines it.
        if (1 == shopModel.getStatus() || 3 == shopModel.getStatus()) {
            noConveyIcon.setVisibility(View.VISIBLE);
        }
        // Example: "39.00" shows as "39" and ".00", and so does "39" with the ".00" added.
        String[] prices = (priceModel.getPrice() + ".00").split("\\.");
        priceIntText.setText(prices[0]);
        priceDecimalText.setText("." + prices[1]);
        priceNameText.setText(priceModel.getName());
        // Only price type "1" needs an address; any other type hides the row and never reads the
        // preference.
        if("1".equals(priceModel.getType())){
            addressLayout.setVisibility(View.VISIBLE);
            loadAddress();
        }else{
            addressLayout.setVisibility(View.GONE);
        }
    }

    private void initCallbacks() {
        alipayCallback = new AlipayOrderCallback(this);
        wechatCallback = new WechatOrderCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Request code 1 matches the address-screen launch in onClick. The address is reloaded
        // whatever resultCode comes back.
        case 1:
            loadAddress();
            break;

        default:
            break;
        }
    }
    
    /**
     * Parses the stored "address" preference (empty by default) with modelWithData. If the result
     * is null, the three address views keep their earlier text, and addressModel stays null for
     * the next address-screen launch.
     */
    private void loadAddress(){
        addressModel = new DDBAddressModel();
        String addressStr = (String) PreferenceUtils.getValue("address", "");
        addressModel = (DDBAddressModel) addressModel.modelWithData(addressStr);
        if (addressModel != null) {
            consigneeText.setText("收货人：" + addressModel.getName());
            addressText.setText("收货地址：" + addressModel.getCity() + addressModel.getAddress());
            phoneText.setText(addressModel.getPhone());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other. Unchecking does nothing, so both can end up clear,
        // which the pay button turns into a toast.
        switch (buttonView.getId()) {
        case R.id.cb_alipay:
            if (isChecked) {
                wechatCheckBox.setChecked(false);
            }
            break;
        case R.id.cb_wechat:
            if (isChecked) {
                alipayCheckBox.setChecked(false);
            }
            break;
        default:
            break;
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
        // Tapping a row sets both boxes directly; onCheckedChanged then also fires for each
        // change.
        case R.id.rl_alipay:
            alipayCheckBox.setChecked(true);
            wechatCheckBox.setChecked(false);
            break;
        case R.id.rl_wechat:
            alipayCheckBox.setChecked(false);
            wechatCheckBox.setChecked(true);
            break;
        case R.id.rl_address:
            intent = new Intent(this, DDBAddressActivity.class);
            intent.putExtra("shopModel", shopModel);
            intent.putExtra("priceModel", priceModel);
            intent.putExtra("addressModel", addressModel);
            startActivityForResult(intent, 1);
            break;
        case R.id.btn_pay:
            // Maps the checked box to the method code used by showPayChoiceDialog and submitOrder:
            // "0" for Alipay, "1" for WeChat.
            String way = "";
            if (alipayCheckBox.isChecked()) {
                way = "0";
            } else if (wechatCheckBox.isChecked()) {
                way = "1";
            } else {
                ToastUtil.showInfoToast("请选择支付方式");
                return;
            }
            // the first payment asks before switching to the payment app
            boolean firstPay = (boolean) PreferenceUtils.getValue("is_first_pay", true);
            if (firstPay) {
                showPayChoiceDialog(way);
            } else {
                submitOrder(way);
            }
        default:
            break;
        }

    }

    /**
     * Any code other than "0" gets the WeChat title. The positive button carries the code on to
     * the confirm listener.
     */
    private void showPayChoiceDialog(final String which) {
        if (which.equals("0")) {
            payDialog.setTitle("\"小智在线\"想要打开\"支付宝\"");
        } else {
            payDialog.setTitle("\"小智在线\"想要打开\"微信\"");
        }
        payDialog.setPositiveButton("打开", new ConfirmPayClickListener(this, which))
                .setNegativeButton("取消", new CancelClickListener(this)).show();
    }

    /**
     * Alipay goes through saveAliPayOrder and WeChat through saveWeixinPayOrder, both sending the shop and
     * price ids.
     */
    final void submitOrder(String which) {
        // A code other than "0" or "1" sends no request, but the loading dialog below is still
        // shown.
        if ("0".equals(which)) {
            ShopRequest.getInstance().saveAliPayOrder(shopModel.getId(), which, priceModel.getId(), alipayCallback);
        } else if ("1".equals(which)) {
            ShopRequest.getInstance().saveWeixinPayOrder(shopModel.getId(), which, priceModel.getId(), wechatCallback);
        }
        // The isShowing check keeps repeated pay taps from showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_activity_confirm_order);
        // Both extras are required, because bindData dereferences shopModel and priceModel
        // straight away.
        shopModel = (DDBShopModel) getIntent().getSerializableExtra("shopModel");
        priceModel = (DDBShopPriceModel) getIntent().getSerializableExtra("priceModel");

        initViews();
        bindData();
        initCallbacks();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.ddb.pay_fail_action");
        filter.addAction("com.jalnorio.ddb.pay_success_action");
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

}

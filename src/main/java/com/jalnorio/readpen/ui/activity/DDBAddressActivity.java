/*
 * Lets the user create or edit a shipping address. onCreate reads an optional address model, plus
 * shop and price models, from the intent, and whether that address is null decides the mode for
 * both form setup and saving. The region row opens a picker. Saving through onAction validates
 * name and phone, builds a new model from the form, and sends it through ShopRequest with the
 * listener made in initCallback, showing a loading dialog meanwhile.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.addresswheel.AddressPicker;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBAddressModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.TitleCallback;
import com.jalnorio.usercenter.util.PhoneValidator;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.toast.ToastUtil;

public class DDBAddressActivity extends DDBBaseFragmentActivity implements View.OnClickListener, TitleCallback {

    private RelativeLayout regionLayout;
    private EditText nameEdit, phoneEdit, addressEdit;
    TextView regionText;

    private BaseTitleView titleView;

    private ForeReadListener addressCallback;
    private DDBAddressModel address;
    DDBAddressModel newAddress;
    DDBShopModel shopModel;
    DDBShopPriceModel priceModel;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_add_address);
        // getSerializableExtra returns null for a missing extra, so an intent without
        // "addressModel" puts the screen in new-address mode.
        if (getIntent() != null) {
            address = (DDBAddressModel) getIntent().getSerializableExtra("addressModel");
            shopModel = (DDBShopModel) getIntent().getSerializableExtra("shopModel");
            priceModel = (DDBShopPriceModel) getIntent().getSerializableExtra("priceModel");
        }
        initViews();
        initCallback();
    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.title_view);
        nameEdit = (EditText) findViewById(R.id.address_name_edit);
        phoneEdit = (EditText) findViewById(R.id.address_phone_edit);
        addressEdit = (EditText) findViewById(R.id.address_address_edit);
        regionText = (TextView) findViewById(R.id.address_region_text);
        regionLayout = (RelativeLayout) findViewById(R.id.address_region_layout);
        loadingDialog = new LoadingDialog(this, "", R.drawable.loading_blue);
        // In edit mode the four fields are filled from the passed model, and the region row shows
        // its city value.
        if (isNewAddress()) {
            titleView.setTitle("新建收货地址");
        } else {
            titleView.setTitle("编辑收货地址");
            nameEdit.setText(address.getName());
            phoneEdit.setText(address.getPhone());
            regionText.setText(address.getCity());
            addressEdit.setText(address.getAddress());
        }
        titleView.setLeftText("取消");
        titleView.setRightText("保存");
        titleView.setRightTextListener(this);
        regionLayout.setOnClickListener(this);
    }

    private void initCallback() {
        addressCallback = new AddressSaveListener(this);
    }


    @Override
    public void onAction() {
        // A fresh model is built on every attempt, even when validation then fails; in edit mode
        // it carries the old id, so the request names the existing address.
        newAddress = new DDBAddressModel();
        if (!isNewAddress()) {
            newAddress.setId(address.getId());
        }
        // Only name and phone are checked, in that order; the first failure shows its toast and
        // nothing is sent, so a filled name with an empty phone stops at the second toast.
        if (TextUtils.isEmpty(nameEdit.getText())) {
            ToastUtil.showInfoToast("收货人姓名不能为空");
        } else if(TextUtils.isEmpty(phoneEdit.getText())) {
            ToastUtil.showInfoToast("手机号码不能为空");
        } else if(!PhoneValidator.isValid(phoneEdit.getText().toString())) {
            ToastUtil.showInfoToast("请填写正确的手机号");
        } else {
            newAddress.setName(nameEdit.getText().toString());
            newAddress.setPhone(phoneEdit.getText().toString());
            // The region is whatever regionText holds at this moment: prefilled in edit mode,
            // otherwise its current text.
            newAddress.setCity(regionText.getText().toString());
            newAddress.setAddress(addressEdit.getText().toString());
            ShopRequest.getInstance().saveAddress(newAddress, addressCallback);
            // The request goes out on each tap; the guard only keeps the dialog from being shown
            // twice.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public boolean isNewAddress() {
        return address == null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_region_layout:
                // 弹出省市区选择器
                final AddressPicker picker = new AddressPicker(this);
                picker.setDefaultRegion("广东", "深圳", "南山区");
                picker.show();
                picker.setOnAddressPickedListener(new AddressPickedListener(this));
                picker.setOnDismissListener(new AddressDismissListener(this, picker));
                break;
        }
    }

}

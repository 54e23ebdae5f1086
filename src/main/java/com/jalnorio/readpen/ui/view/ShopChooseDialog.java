/*
 * Bottom-aligned dialog that lets the user pick one price option of a shop item and then opens the
 * next ordering screen. The constructor takes the price list from the model, and build creates one
 * radio button per price inside a radio group. Each button gets a PriceCheckedListener that writes
 * the chosen option back into selectedPrice, and onClick reads that field when the buy button is
 * pressed. Call build before show or dismiss, since the Dialog is created there.
 */
package com.jalnorio.readpen.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.ui.activity.DDBAddressActivity;
import com.jalnorio.readpen.ui.activity.DDBConfirmOrderActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;

public class ShopChooseDialog implements View.OnClickListener{
	
	private Dialog dialog;
	private RadioGroup priceGroup;
	private Button buyButton;
	private DDBShopModel shopModel;
	private RelativeLayout rootLayout;
	private ImageView closeButton;
	/**
	 * Package-visible for PriceCheckedListener; stays an empty list when the shop model is null,
	 * and build then adds no options.
	 */
	ArrayList priceList = new ArrayList();
	/**
	 * Set by PriceCheckedListener when an option is checked; null until the user picks one.
	 */
	DDBShopPriceModel selectedPrice;
	Context context;
	private Display display;
	

	public ShopChooseDialog(Context context,DDBShopModel shopModel) {
		this.context = context;
		this.shopModel = shopModel;

		if (shopModel != null) {
			priceList = this.shopModel.getTypePrice();
		}
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ShopChooseDialog build() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_shop_choose, null);
		rootLayout = (RelativeLayout) view
				.findViewById(R.id.rl_choose_good);
		closeButton=(ImageView) view.findViewById(R.id.iv_choose_close);
		priceGroup = (RadioGroup) view.findViewById(R.id.rg_choose_price);
		buyButton = (Button) view.findViewById(R.id.btn_choose_buy);
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		// Each option gets a 20 px right margin to space the buttons in the group.
		lp.setMargins(0, 0, 20, 0);

		for (int i = 0; i < priceList.size(); i++) {
			RadioButton radio = new RadioButton(context);
			radio.setBackgroundResource(R.drawable.good_price_radio_bg);
			// A transparent button drawable hides the radio circle, so the background drawable
			// alone shows the state.
			radio.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
			radio.setTextSize(14);
			radio.setTextColor(context.getResources().getColor(R.color.good_category_unchecked));
			radio.setPadding(5, 5, 5, 5);

			radio.setText(((DDBShopPriceModel) priceList.get(i)).getName()
					+ " ￥ "
					+ ((DDBShopPriceModel) priceList.get(i)).getPrice());
			// The listener keeps index i so it reads the same priceList entry this button was
			// labelled from.
			radio.setOnCheckedChangeListener(new PriceCheckedListener(this, i,radio));
			priceGroup.addView(radio, lp);
		}
		closeButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		dialog = new Dialog(context, R.style.ChooseGoodStyle);
		
		Window dialogWindow = dialog.getWindow();  
        dialogWindow.setGravity(Gravity.BOTTOM);  
		
		dialog.setContentView(view);

		// The dialog is the full display width and 30% of its height, e.g. a 1920 px tall display
		// gives 576 px.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				display.getWidth(),(int) (display.getHeight() * 0.3));
		rootLayout.setLayoutParams(params);
		return this;
	}
	
	public void show(){
		dialog.show();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_choose_buy:
			// Pressing buy with no option checked only shows a hint toast and keeps the dialog
			// open.
			if(selectedPrice==null){
				 ToastUtil.showInfoToast("请选择要购买的商品~");
				return ;
			}
			
			LogUtil.error("DDBChooseGoodDialog "," 购买商品 "+selectedPrice.toString());
			// An option of type "1" with no saved address goes to the address screen first; every
			// other case goes straight to order confirmation. Both routes carry the shop and price
			// models as extras.
			if("1".equals(selectedPrice.getType())&&TextUtils.isEmpty((CharSequence)PreferenceUtils.getValue("address", ""))){
				Intent intent = new Intent(context, DDBAddressActivity.class);
				intent.putExtra("shopModel", shopModel);
				intent.putExtra("priceModel", selectedPrice);
				context.startActivity(intent);
				this.dismiss();
			}else{
				Intent intent = new Intent(context, DDBConfirmOrderActivity.class);
				intent.putExtra("shopModel", shopModel);
				intent.putExtra("priceModel", selectedPrice);
				context.startActivity(intent);
			}
			this.dismiss();
			break;
		case R.id.iv_choose_close:
			dialog.dismiss();
			break;
		}
	}
}

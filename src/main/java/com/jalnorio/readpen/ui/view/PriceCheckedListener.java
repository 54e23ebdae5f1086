/*
 * Reacts to one price radio button of ShopChooseDialog. Checking it stores the price at its index
 * as the dialog's selectedPrice and colors its text as checked; unchecking only restores the
 * unchecked color.
 */
package com.jalnorio.readpen.ui.view;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBShopPriceModel;

class PriceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final ShopChooseDialog owner;
	int index;
	RadioButton button;

	PriceCheckedListener(ShopChooseDialog dialogWrapper, int index,RadioButton radio) {
        this.owner = dialogWrapper;
        this.index = index;
        this.button = radio;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    // Unchecking leaves selectedPrice as it is; the next button to be checked overwrites it.
	    if(isChecked){
    		owner.selectedPrice=(DDBShopPriceModel) owner.priceList.get(index);
    		button.setTextColor(owner.context.getResources().getColor(R.color.good_category_checked));
    	}else{
    		button.setTextColor(owner.context.getResources().getColor(R.color.good_category_unchecked));
    	}
	}
}

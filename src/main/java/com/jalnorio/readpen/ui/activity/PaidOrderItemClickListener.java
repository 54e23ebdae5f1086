/*
 * Opens the book introduction for a tapped paid order, passing the order's goodId under the
 * "goodId" extra.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.bean.DDBOrderModel;

class PaidOrderItemClickListener implements AdapterView.OnItemClickListener {
    final DDBMyOrderActivity activity;

    PaidOrderItemClickListener(DDBMyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes paidAdapter's items directly, so the list must not add header rows.
        DDBOrderModel order = (DDBOrderModel) activity.paidAdapter.getItems().get(i);
        Intent intent = new Intent(activity, DDBBookIntroductionActivity.class);
        // The goodId, not the book id used for caching, identifies the product that the
        // introduction screen receives.
        intent.putExtra("goodId", order.getGoodId());
        activity.startActivity(intent);
    }
}

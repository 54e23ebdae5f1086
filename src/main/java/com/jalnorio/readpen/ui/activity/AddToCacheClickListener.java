/*
 * Handles a tap on a cached-order row's book image: the order's book id is passed to
 * PenOperations.addDownload, then a toast confirms the book joined the cache list.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.jalnorio.readpen.bean.DDBOrderModel;
import com.jalnorio.readpen.device.PenOperations;
import com.zaldevo.uikit.toast.ToastUtil;

class AddToCacheClickListener implements View.OnClickListener {
    final CacheOrderAdapter adapter;
    final DDBOrderModel model;

    AddToCacheClickListener(CacheOrderAdapter adapter, DDBOrderModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        PenOperations.addDownload(model.getBookId());
        ToastUtil.showErrorToast("已添加至缓存列表");
    }
}

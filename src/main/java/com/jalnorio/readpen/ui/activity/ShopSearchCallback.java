/*
 * Handles the shop search reply for DDBShopSearchActivity: on success it shows the result list and
 * fills it with the returned shops; every other result code is only logged.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class ShopSearchCallback
implements ForeReadListener
{
  final DDBShopSearchActivity activity;

  ShopSearchCallback(DDBShopSearchActivity paramDDBShopSearchActivity)
  {
    super();
    this.activity = paramDDBShopSearchActivity;
  }
  
  @Override
public void onResult(MCServiceResult result,
      List items)
  {
    LogUtil.log("test", this.activity.getPageName() + "" + result.getResultCode() + " " + result.getResultDesc());
    if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS)
    {
      this.activity.shopList.setVisibility(View.VISIBLE);
      // Clearing before addAll makes each successful search replace the previous results rather
      // than append to them.
      this.activity.shopAdapter.clear();
      this.activity.shopAdapter.addAll(items);
      this.activity.shopAdapter.notifyDataSetChanged();
      LogUtil.log("test", this.activity.getPageName() + "" + items.toString());
    }
  }
}

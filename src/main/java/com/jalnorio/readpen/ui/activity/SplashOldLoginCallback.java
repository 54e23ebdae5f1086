/*
 * Handles the login reply for the older splash screen: on success it reads the user from the first
 * returned item and either sends them to pen binding or connects the pen, opens the main screen
 * and starts the communication service; on failure it shows the server's description in a toast.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class SplashOldLoginCallback
implements ForeReadListener
{
  final DDBSplashActivityOld splashActivity;

  SplashOldLoginCallback(DDBSplashActivityOld paramDDBSplashActivity)
  {
    super();
    this.splashActivity = paramDDBSplashActivity;
  }
  
  @Override
public void onResult(MCServiceResult result,
      List items)
  {
    LogUtil.log("test", this.splashActivity.getPageName() + "" + result.getResultCode() + " " + result.getResultDesc());
    if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS)
    {
      // A success reply must carry at least one item, and it must be a DDBUserModel, or this line
      // throws.
      DDBUserModel user = (DDBUserModel)items.get(0);
      LogUtil.log("test", "success" + user.getLoginId());
      // Only an exact empty string selects the binding screen; a null bind-device value fails this
      // check and takes the connect path.
      if ("".equals(user.getBindDevice()))
      {
        Intent intent = new Intent(this.splashActivity, DDBBindPenActivity.class);
        this.splashActivity.startActivity(intent);
      }
      else
      {
        PenConnector.connect();
        Intent intent = new Intent(this.splashActivity, DDBMainActivity.class);
        this.splashActivity.startActivity(intent);
        this.splashActivity.startService(new Intent(this.splashActivity, DDBCommunicateService.class));
      }
      LogUtil.log("test", this.splashActivity.getPageName() + "" + items.toString());
     
    }
    else
    {
      ToastUtil.showToast(this.splashActivity, result.getResultDesc());
    }
  }
}

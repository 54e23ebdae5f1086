/*
 * Forwards the auto-login reply to DDBSplashActivity.handleLoginResult, reaching the activity
 * through the SplashAnimationListener that started the request rather than holding the activity
 * itself.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class SplashLoginCallback
implements ForeReadListener
{
  final SplashAnimationListener animationListener;

  SplashLoginCallback(SplashAnimationListener paramSplashAnimationListener)
  {
    super();
    this.animationListener = paramSplashAnimationListener;
  }
  
  @Override
public void onResult(MCServiceResult result,
      List items)
  {
    this.animationListener.splashActivity.handleLoginResult(result, items);
  }
}

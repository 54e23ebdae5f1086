package com.zaldevo.imooc.ui.mymooc;

import com.zaldevo.imooc.logic.constant.AppConstants;

import android.app.Application;
import android.content.Context;

public class MoocApplication extends Application {
  private static Context appContext;
  private static CrashHandler crashHandler;
  private static String appPackageName;

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * Initializes the application context and the crash handler once.
   */
  public static void init(Context context) {
    if (appContext == null) {
      appContext = context;
      crashHandler = CrashHandler.getInstance();
      crashHandler.init(context);
      AppConstants.init();
    }
  }

  /**
   * Get the application package name, cached after the first call.
   */
  public static String getAppPackageName() {
    if (appPackageName == null) {
      appPackageName = appContext.getPackageName();
    }
    return appPackageName;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    init(this);
  }
}

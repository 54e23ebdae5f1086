/*
 * Builds an AppInfo for the running package. The label and version code come from the package
 * manager, and the id and tag are fixed literals.
 */
package com.zaldevo.base.info;

import android.content.Context;
import android.content.pm.PackageManager;

/*
 * 描述：获取app信息工具类
 */
public class AppInfoUtil {
	public static AppInfo getAppInfo(Context context) {
		AppInfo appInfo = new AppInfo();
		try {
			String pkName = context.getPackageName();
	        String appName = (String) context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(pkName, 0));
	        int versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
	        appInfo.setAppId("kfkcMooc_Android");
	        appInfo.setAppTag("kfkc-mooc");
	        appInfo.setAppName(appName);
	        appInfo.setVersionCode(String.valueOf(versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}
}

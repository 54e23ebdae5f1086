/*
 * On each call, copies densityDpi, height and width from the display metrics of the context's
 * resources into a new ScreenInfo.
 */
package com.zaldevo.base.info;

import android.content.Context;
import android.util.DisplayMetrics;

/*
 * 描述：获取屏幕信息工具类
 */
public class ScreenUtil {
	public static ScreenInfo getScreenInfo(Context context) {
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		ScreenInfo screenInfo = new ScreenInfo();
		screenInfo.setDensityDpi(metric.densityDpi);
		screenInfo.setHeightPixels(metric.heightPixels);
		screenInfo.setWidthPixels(metric.widthPixels);
		return screenInfo;
	}
}

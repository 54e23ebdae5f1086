package com.jalnorio.usercenter.util;

import android.content.Context;

import com.zaldevo.base.activity.UnitConverter;

public class DpUtil {
	public static int dpToPx(Context context, float dp) {
		return UnitConverter.dpToPx(context, dp);
	}
}

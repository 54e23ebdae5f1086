/*
 * Holds a screen's pixel width, pixel height and dots-per-inch density as public ints, with
 * setters that return this for chaining.
 */
package com.zaldevo.base.info;

/*
 * 描述：屏幕信息实体类
 */
public class ScreenInfo {
	public int widthPixels; // 像素宽度
	public int heightPixels; // 像素高度
	public int densityDpi; // dpi
	public ScreenInfo setWidthPixels(int widthPixels) {
		this.widthPixels = widthPixels;
		return this;
	}

	public ScreenInfo setHeightPixels(int heightPixels) {
		this.heightPixels = heightPixels;
		return this;
	}

	public ScreenInfo setDensityDpi(int densityDpi) {
		this.densityDpi = densityDpi;
		return this;
	}
}

/*
 * Adds nothing to WXCallBackActivity: its one override just passes the saved-state bundle to the
 * superclass onCreate.
 */
package com.jalnorio.readpen.wxapi;

import android.os.Bundle;

import com.wxapi.WXCallBackActivity;

public class WXEntryActivity  extends WXCallBackActivity{
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}
}

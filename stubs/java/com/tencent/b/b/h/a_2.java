package com.tencent.b.b.h;

import android.content.Intent;

/** Stand-in for the WeChat SDK's API object (IWXAPI); made by {@link c#a}. */
public interface a_2 {
	/** handleIntent: hands WeChat's answer in the intent to the handler; false if it holds none. */
	boolean a(Intent intent, b handler);

	/** sendReq */
	boolean a(com.tencent.b.b.d.a_2 req);

	/** isWXAppInstalled */
	boolean a();

	/** isWXAppSupportAPI */
	boolean b();
}

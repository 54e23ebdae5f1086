package com.tencent.b.b.h;

/** Stand-in for the WeChat SDK's event handler (IWXAPIEventHandler): onReq and onResp. */
public interface b {
	void a(com.tencent.b.b.d.a_2 req);

	void a(com.tencent.b.b.d.b resp);
}

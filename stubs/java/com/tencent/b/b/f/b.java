package com.tencent.b.b.f;

/** Stand-in for the WeChat SDK's sign-in response (SendAuth.Resp). */
public class b extends com.tencent.b.b.d.b {
	/** code, to be exchanged for an access token at ApiUrls.weixinAccessTokenUrl */
	public String e;
	/** state of the request */
	public String f;
}

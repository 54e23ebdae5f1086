package com.tencent.b.b.f;

/** Stand-in for the WeChat SDK's sign-in request (SendAuth.Req). */
public class a_2 extends com.tencent.b.b.d.a_2 {
	/** scope */
	public String c;
	/** state, handed back unchanged */
	public String d;
}

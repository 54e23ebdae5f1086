package com.tencent.b.b.d;

/** Stand-in for the WeChat SDK's response base class (BaseResp): what WeChat answers. */
public class b {
	/** errCode: 0 = done, -2 = the user cancelled. */
	public int a;
}

package com.tencent.b.b.g;

/** Stand-in for the WeChat SDK's pay request (PayReq). */
public class a_2 extends com.tencent.b.b.d.a_2 {
	/** appId */
	public String c;
	/** partnerId */
	public String d;
	/** prepayId */
	public String e;
	/** nonceStr */
	public String f;
	/** timeStamp */
	public String g;
	/** packageValue */
	public String h;
	/** sign */
	public String i;
}

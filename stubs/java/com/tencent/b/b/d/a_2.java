package com.tencent.b.b.d;

/** Stand-in for the WeChat SDK's request base class (BaseReq): a request the app sends to WeChat. */
public class a_2 {
}

package com.tencent.tauth;

/** Stand-in for the QQ Connect SDK's listener (IUiListener). */
public interface b {
	/** onComplete: the sign-in answer, a JSONObject with openid and access_token */
	void a(Object response);

	/** onCancel */
	void a();
}

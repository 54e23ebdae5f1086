package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/** Stand-in for the Weibo SDK's listener (WeiboAuthListener). */
public interface b {
	/** onComplete: values uid, access_token, expires_in */
	void a(Bundle values);

	/** onCancel */
	void a();
}

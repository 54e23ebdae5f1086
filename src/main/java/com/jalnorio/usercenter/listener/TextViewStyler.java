/*
 * Lets callers apply their own styling to a text view.
 */
package com.jalnorio.usercenter.listener;

import android.content.Context;
import android.widget.TextView;

public interface TextViewStyler {

	public void applyStyle(Context context, TextView textView);
	
}

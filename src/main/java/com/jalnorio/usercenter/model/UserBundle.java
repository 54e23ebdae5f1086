/*
 * Plain holder pairing a key and a value with a TextViewStyler.
 */
package com.jalnorio.usercenter.model;

import com.jalnorio.usercenter.listener.TextViewStyler;

public class UserBundle {
	public TextViewStyler styler;
	public String value;
	public String key;
}

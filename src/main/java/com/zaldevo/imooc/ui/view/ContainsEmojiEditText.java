/*
 * An EditText that attaches an EmojiInputWatcher, built around itself, from each constructor, and
 * offers a static check that flags text holding characters outside an accepted set.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

	Context context;
	boolean emojiFlag;
	int lastSelection;
	String lastText;

	public ContainsEmojiEditText(Context context) {
		super(context);
		this.context = context;
		addEmojiFilter();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		addEmojiFilter();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		addEmojiFilter();
	}

	private void addEmojiFilter() {
		this.addTextChangedListener(new EmojiInputWatcher(this));
	}
	
	//过滤emoji特效表情
	private static boolean isValidChar(char c) {
		// Surrogate code units 0xD800 to 0xDFFF fall in the gap between the ranges, so characters
		// stored as UTF-16 surrogate pairs, as most emoji are, are rejected, and so are control
		// characters below 0x20 other than tab, line feed and carriage return.
		if (c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || c >= 0x20 && c <= 0xD7FF || c >= 0xE000
				&& c <= 0xFFFD || c >= 0x10000 && c <= 0x10FFFF) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断输入是否包含emoji表情
	 */
	public static boolean containsEmoji(String name) {
		boolean isContains = false;
		// The loop stops at the first rejected unit. An empty string returns false, and a null
		// argument throws NullPointerException here.
		int len = name.length();
		for (int i = 0; i < len; i++) {
			if (!isValidChar(name.charAt(i))) {
				isContains = true;
				break;
			}
		}
		return isContains;
	}
}

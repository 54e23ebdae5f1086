/*
 * Callbacks SoftKeyboardWatcher makes each time the keyboard's shown state changes.
 */
package com.jalnorio.usercenter.util;

public interface SoftKeyboardListener {
    public abstract void onKeyboardShown(int keyboardHeight);

    public abstract void onKeyboardHidden();
}

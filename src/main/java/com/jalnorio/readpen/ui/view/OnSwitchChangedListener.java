/*
 * Receives the switch's new checked state as a boolean.
 */
package com.jalnorio.readpen.ui.view;

/**
 * Told by SlideSwitch when the user flips it.
 */
public interface OnSwitchChangedListener {
	void onSwitchChanged(boolean checked);
}

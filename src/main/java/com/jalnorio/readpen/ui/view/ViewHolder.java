package com.jalnorio.readpen.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Plain holder whose public fields are read and written directly; the constructor sets nothing.
 */
class ViewHolder {
	public View view;
	public Object tag;
	public boolean selected;
	public ViewGroup parent;

	ViewHolder() {
	}
}

/*
 * Describes one grid header for HeaderGridAdapter: view, row container, getItem data and
 * selectability.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Plain holder whose public fields are read and written directly; the constructor sets nothing.
 */
class HeaderViewInfo {
	public View view;
	public Object data;
	public boolean isSelectable;
	public ViewGroup parent;

	HeaderViewInfo() {
	}
}

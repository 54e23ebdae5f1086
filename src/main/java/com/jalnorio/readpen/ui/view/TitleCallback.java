/*
 * Action hook that TitleRightClickListener calls, with no arguments, when its view is clicked.
 */
package com.jalnorio.readpen.ui.view;

/**
 * 回调接口，实现了它，则自定义动作
 */
public interface TitleCallback {

	void onAction();
}

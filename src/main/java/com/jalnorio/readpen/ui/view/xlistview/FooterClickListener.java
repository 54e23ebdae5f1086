/*
 * Lets a tap on the footer request the next page, going through the same checks as scrolling to
 * the end.
 */
package com.jalnorio.readpen.ui.view.xlistview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}

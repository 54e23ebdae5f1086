/*
 * Dialog body view that inflates the upgrade layout, adds it as a child and wires both buttons to
 * its own onClick. A null cancel or upgrade label keeps the layout's default text. setTitle and
 * setContent write to the title and content views found at construction. Clicks are forwarded to
 * an optional UpgradeNetworkListener set through setNetworkListener, and with none set they do
 * nothing.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class UpgradeDailogView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private TextView titleView, contentView;
	private UpgradeNetworkListener listener;

	public UpgradeDailogView(Context context, String cancel, String upgrade) {
		super(context);
		this.context = context;
		// Inflated without a root, so the layout root's XML width and height are not applied;
		// addView below gives it default LinearLayout params.
		View localView = LayoutInflater.from(this.context).inflate(LayoutIds.upgrade_dialog_layout, null);
		TextView cancelView = (TextView) localView.findViewById(ViewIds.update_cancel);
		if (cancel != null)
			cancelView.setText(cancel);
		TextView upgradeView = (TextView) localView.findViewById(ViewIds.update_backgrounder);
		if (upgrade != null)
			upgradeView.setText(upgrade);
		cancelView.setOnClickListener(this);
		upgradeView.setOnClickListener(this);
		titleView = (TextView) localView.findViewById(ViewIds.title);
		contentView = (TextView) localView.findViewById(ViewIds.content);
		addView(localView);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.update_cancel) {
			if (listener != null)
				listener.onConfirm();
		} if (view.getId() == ViewIds.update_backgrounder) {
			if (listener != null)
				listener.onCancel();
		}
	}

	public void setContent(CharSequence content) {
		if (null != contentView)
			contentView.setText(content);
	}

	public void setNetworkListener(UpgradeNetworkListener listener) {
		this.listener = listener;
	}

	public void setTitle(CharSequence title) {
		if (null != titleView)
			titleView.setText(title);
	}
}

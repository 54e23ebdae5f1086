/*
 * Shows and removes guidance tip overlays keyed by tag strings. showGuidance inflates the tip
 * layout and adds it to the parent, or to the parent's first child when the context is not a
 * FragmentActivity. It then sizes the tip to fill, raises it above its siblings and records it in
 * a static map. hideGuidance takes the view out of that map and detaches it from its parent.
 * Reusing a tag replaces the map entry, so only the latest view for a tag can later be hidden.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.zaldevo.base.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class GuidanceTipManager {
	/**
	 * Static tag-to-view map shared by every caller; entries stay until hideGuidance removes them
	 * by tag.
	 */
	private static Map tipViews = new HashMap();

	public static void showGuidance(Context context, String tag, View view, int index) {
		// Always passes type 0, so the loading/guidance visibility switch below is not applied and
		// the layout's own visibility stands.
		addGuidanceView(context, tag, view, index, 0);
	}

	private static void addGuidanceView(Context context, String tag, View parentView, int index, int type) {
		LogUtil.debug("MCTipManager", "tag = " + tag);
		// A parent that is not a ViewGroup is ignored: nothing is inflated, added or recorded.
		if (parentView instanceof ViewGroup) {
			LayoutInflater localLayoutInflater = LayoutInflater.from(context);
			View tipView = localLayoutInflater.inflate(LayoutIds.guidance_layout_view, null);
			if (type == 1) {
				tipView.findViewById(ViewIds.loading_layout).setVisibility(View.GONE);
				tipView.findViewById(ViewIds.guidance_layout).setVisibility(View.VISIBLE);
			}
			ViewGroup localViewGroup = (ViewGroup) parentView;
			// Outside a FragmentActivity the tip goes into the parent's first child, which must
			// itself be a ViewGroup for this cast to succeed.
			if (!(context instanceof FragmentActivity)) {
				localViewGroup = (ViewGroup) localViewGroup.getChildAt(0);
			}
			if (localViewGroup instanceof RelativeLayout) {
				// index is the child index for addView, not a view id. addView supplies
				// RelativeLayout params, so the cast holds. Rule 3 (BELOW) places the tip under
				// child 0, and -1 is MATCH_PARENT.
				localViewGroup.addView(tipView, index);
				View childView = localViewGroup.getChildAt(0);
				RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
				rl.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				rl.height = RelativeLayout.LayoutParams.MATCH_PARENT;
				rl.addRule(RelativeLayout.BELOW, childView.getId());
				tipView.setLayoutParams(rl);
			} else if (localViewGroup instanceof LinearLayout) {
				localViewGroup.addView(tipView, index);
				LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
				localLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
				localLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
				tipView.setLayoutParams(localLayoutParams);
			}
			// For a container that is neither RelativeLayout nor LinearLayout the tip is never
			// attached, yet it is still stored under the tag.
			tipView.bringToFront();
			tipViews.put(tag, tipView);
		}
	}

	/**
	 * Takes the tip shown under tag off the screen.
	 */
	public static void hideGuidance(String tag) {
		View tipView = (View) tipViews.remove(tag);
		if (tipView != null && tipView.getParent() instanceof ViewGroup) {
			((ViewGroup) tipView.getParent()).removeView(tipView);
		}
	}
}

/*
 * Opens DDBBookIntroductionActivity for the tapped banner poster, passing the poster's id as the
 * "goodId" extra.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jalnorio.readpen.bean.DDBTopPosterModel;
import com.jalnorio.readpen.ui.activity.DDBBookIntroductionActivity;
import com.jalnorio.readpen.ui.view.topwheel.BannerCycleListener;

/**
 * 点击轮播图打开对应商品
 */
class BannerClickListener implements BannerCycleListener {
	final ShopFragment fragment;

	BannerClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImageClick(int position, View imageView) {
		// position indexes fragment.posters, the same list object TopPosterListener hands to the
		// banner, so tapped index and poster stay in step.
		DDBTopPosterModel poster = (DDBTopPosterModel) fragment.posters.get(position);
		Intent intent = new Intent(fragment.getActivity(), DDBBookIntroductionActivity.class);
		intent.putExtra("goodId", poster.getId());
		fragment.startActivity(intent);
	}
}

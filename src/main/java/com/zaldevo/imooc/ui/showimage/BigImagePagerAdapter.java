/*
 * Supplies the big-image activity's ViewPager with one zoomable MCPhotoView per entry in the
 * activity's imagePaths. It reads that list and the intent flags, which the activity fills in
 * before attaching the adapter. Each page view is tagged with its position so the activity can
 * find the visible page with findViewWithTag. Taps and long presses on a page are routed back to
 * the activity through small listener objects.
 */
package com.zaldevo.imooc.ui.showimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.zaldevo.base.asyncimage.MCAsyncImageDefine.ImageType;
import com.zaldevo.base.asyncimage.MCCacheManager;
import com.zaldevo.base.photoview.MCPhotoView;
import com.zaldevo.imooc.logic.constant.AppConstants;

class BigImagePagerAdapter extends PagerAdapter {
	
	private Context context;
	final MCShowBigImageActivity activity;
	
	public BigImagePagerAdapter(MCShowBigImageActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero pages.
		int count = 0;
		// 判断是否有相片列表
		if (this.activity.imagePaths != null && this.activity.imagePaths.size() > 0) {
			count = this.activity.imagePaths.size();
		}
		return count;
	}

	 // 在容器中建立视图
	 @Override
	 public Object instantiateItem(ViewGroup container, int position) {
		final MCPhotoView imageView = new MCPhotoView(context);
		// Stored as a boxed Integer, so the activity's findViewWithTag(currentPosition) matches it
		// by equality.
		imageView.setTag(position);
		Object itemPath = this.activity.imagePaths.get(position);
		container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		if(activity.centerInside){
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		imageView.setImageUrl((String) itemPath, MCCacheManager.getInstance().getImageLoader(),0,0, true, ImageType.RECTANGULAR_IMAGE,new BigImageProcessor(this));
		imageView.setOnViewTapListener(new BigImageTapListener(this));
		
		// The long-press save listener is attached only when the images came as a list; an intent
		// holding a single path gets none, even if it also carries a list.
		if (activity.intentExtras != null) {
			if (!(activity.intentExtras.containsKey(AppConstants.SINGLE_IMAGE_PATH))) {
				if (activity.intentExtras.containsKey(AppConstants.IMAGE_PATH_LIST)) {
					imageView.setOnLongClickListener(new BigImageLongClickListener(this));
				}
			}
		}
		return imageView;
	}

	/**
	 * 判断视图是否与对象对应
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {

		// instantiateItem returns the view itself as the page key, so comparing identity is
		// enough.
		return view == object;
	}

	// 从容器中删除视图
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}

/*
 * Builds the full-screen viewer's pages from the activity's imagePaths by inflating one item
 * layout per page, each holding an MCPhotoView and a loading spinner. A path that starts with
 * "http:" and does not exist as a local file is fetched through the shared image loader while the
 * spinner turns, and a LoadFinishListener stops the spinner once the picture is set. Any other
 * path is decoded straight from disk. Tapping a photo closes the activity.
 */
package com.zaldevo.imooc.ui.showimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.resource.AnimRes;
import app.resource.DrawableRes;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.zaldevo.base.asyncimage.MCCacheManager;
import com.zaldevo.base.photoview.MCPhotoView;
import com.zaldevo.imooc.logic.util.BitmapUtils;

import java.io.File;

class FullScreenPagerAdapter extends PagerAdapter {
	final PicFullScreenShowActivity activity;
	private Context context ;
	private LayoutInflater inflater;
	FullScreenPagerAdapter(
			PicFullScreenShowActivity picFullScreenShowActivity, Context context) {
		activity = picFullScreenShowActivity;
		this.context = context;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		// There is no null check here because the activity replaces a missing list with an empty
		// one before creating the adapter.
		return activity.imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int pos) {
		View itemView = inflater.inflate(LayoutIds.fullscreen_pic_item_, container, false);
		MCPhotoView imageView = (MCPhotoView) itemView.findViewById(ViewIds.image);
		imageView.setErrorImageResId(DrawableRes.pic_load_fail_big);
		String itemPath = (String) activity.imagePaths.get(pos);
		
		File file = new File(itemPath);
		if(itemPath.startsWith("http:") && !file.exists()){
			ImageView loadingView = (ImageView) itemView.findViewById(ViewIds.loading_pic);
			loadingView.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.dialog_loading_anim));
			imageView.setOnLoadFinishListener(new LoadFinishListener(this, loadingView));
			imageView.setImageUrl(itemPath , MCCacheManager.getInstance().getImageLoader());
		}else{
			imageView.setImageBitmap(BitmapUtils.decodeFile(itemPath));
			itemView.findViewById(ViewIds.loading_pic).setVisibility(View.GONE);
		}
		imageView.setOnPhotoTapListener(new FullScreenTapListener(this));
		container.addView(itemView, 0);
		return itemView;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
		return POSITION_NONE;
	}
	
}

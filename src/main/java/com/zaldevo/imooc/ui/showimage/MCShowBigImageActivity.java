/*
 * Shows pictures full screen in a ViewPager, taking their paths from the starting intent, and lets
 * the user zoom, leave, or save the visible picture to external storage. onCreate must load the
 * intent data before it builds the pager, because the adapter reads imagePaths, intentExtras and
 * centerInside straight from this activity. PageIndexListener keeps currentPosition on the visible
 * page. The save button and the back key both use it to find that page's MCPhotoView by its tag.
 */
package com.zaldevo.imooc.ui.showimage;

import app.resource.AnimRes;
import app.resource.ColorRes;
import app.resource.LayoutIds;
import app.resource.StringIds;
import com.jalnorio.usercenter.StyleIds;
import app.resource.ViewIds;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.PopupWindow;

import com.zaldevo.base.photoview.MCPhotoView;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.util.BitmapFileSaver;
import com.zaldevo.imooc.ui.base.MyBaseActivity;
import com.zaldevo.uikit.toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 图片全屏显示, 从MyBaseActivity继承
 */
public class MCShowBigImageActivity extends MyBaseActivity implements View.OnClickListener {
	
	// 初始归一化的缩放比例值
	private final float normalScale = 1.0F;
	// 相片路径
	List imagePaths = new ArrayList();
	/**
	 * Folder on external storage where saved pictures go, fixed when the activity object is
	 * constructed.
	 */
	private String saveDir;
	// cursor位置
	int currentPosition;

	// 图片容器
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageListener;
	PopupWindow popupWindow;
	/**
	 * Extras of the starting intent; the adapter also reads them to decide whether pages get the
	 * long-press save action.
	 */
	Bundle intentExtras;
	boolean centerInside = false;
	private File storageDir;

	public MCShowBigImageActivity() {
		storageDir = Environment.getExternalStorageDirectory();
		// 拼接保存目录
		saveDir = storageDir.getPath() + "/cn.com.open.mooc/image";
		// 设定监听器
		pageListener = new PageIndexListener(this);
	}

	/**
	 * 图片已缩放时恢复原始比例，否则关闭页面
	 * 
	 * @param imageView
	 */
	final void handlePhotoTap(MCPhotoView imageView) {
		// Any scale other than exactly 1.0 counts as zoomed and is animated back to 1.0; at 1.0
		// the screen closes with the exit animation. A null view does nothing.
		if (imageView != null) {
			// 判断是在放大或缩小
			if (imageView != null && imageView.getScale() != normalScale) {
				imageView.setScale(normalScale, true);
			} else {
				finish();
				overridePendingTransition(0,  AnimRes.show_image_out);
			}
		}
	}

	// 从intent加载相片
	private void loadIntentData() {
		// A single path takes precedence over a path list. With neither key, or with no extras,
		// imagePaths stays empty and the pager has no pages. A missing "scaleType" reads as false.
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			if (intentExtras.containsKey(AppConstants.SINGLE_IMAGE_PATH)) {
				imagePaths.add(intentExtras.getString(AppConstants.SINGLE_IMAGE_PATH));
			} else if (intentExtras.containsKey(AppConstants.IMAGE_PATH_LIST)) {
				imagePaths.addAll((Collection) intentExtras.getSerializable(AppConstants.IMAGE_PATH_LIST));
			}
			centerInside = intentExtras.getBoolean("scaleType");
		}
	}

	final PopupWindow createSavePopup() {
		View contentView = LayoutInflater.from(this).inflate(LayoutIds.multi_image_layout, null);
		// The popup spans the full screen width and is only as tall as its content; both of its
		// buttons report to this activity's onClick.
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(contentView);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(StyleIds.PopwindowStyle);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(ColorRes.edittext_bg));
		contentView.findViewById(ViewIds.saveimage).setOnClickListener(this);
		contentView.findViewById(ViewIds.cancel).setOnClickListener(this);
		return popupWindow;
	}

	// 初始化ViewPager, 载入文件相片
	private void initViewPager() {
		// The pager starts on page 0 without any setCurrentItem call, which matches the initial
		// currentPosition of 0, since onPageSelected does not fire for the first page.
		viewPager =   (ViewPager) findViewById(ViewIds.view_pager);
		// 设定适配器
		viewPager.setAdapter(new BigImagePagerAdapter(this, this));
		// 设定选择监听器
		viewPager.setOnPageChangeListener(pageListener);
		// 设定缓存数
		viewPager.setOffscreenPageLimit(3);
	}

	// 如果没有目录，就生成目录
	public boolean prepareSaveDir() {
		// Returns true whenever external storage is mounted, creating the folder first if it is
		// absent; otherwise onClick saves nothing and shows no message.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File destDir = new File(saveDir);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			return true;
		}
		return false;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id ==  ViewIds.saveimage) {
			if (viewPager != null && imagePaths != null && imagePaths.size() > 0) {
				MCPhotoView photoView = (MCPhotoView) viewPager.findViewWithTag(currentPosition);
				String filename;
				String filesource = (String) imagePaths.get(currentPosition);
				filename = filesource.substring(filesource.lastIndexOf('/'));
				if (prepareSaveDir()) {
					// A page whose picture has not arrived yet has nothing to save.
					if (photoView.getDrawable() instanceof BitmapDrawable
							&& BitmapFileSaver.saveBitmap(((BitmapDrawable) photoView.getDrawable()).getBitmap(), saveDir + filename)) {
						setResult(RESULT_OK);
						ToastUtil.showToast(this, getResources().getString(StringIds.save_image_path_tip, saveDir + filename));
					} else {
						setResult(RESULT_CANCELED);
						ToastUtil.showToast(this, getResources().getString(StringIds.save_image_error));
					}
				}
			}
		} else if (id ==  ViewIds.cancel) {
			// Cancel closes the whole activity, not only the popup.
			finish();
		}
	}// end 点击view

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request has to come before setContentView, because Android rejects window
		// features once content has been added.
		setContentView(LayoutIds.show_big_image);
		loadIntentData();
		initViewPager();
	} // end onCreate(…)

	@Override
	protected void onDestroy() {
		super.onDestroy();
		imagePaths.clear();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is always consumed and routed through handlePhotoTap, so a zoomed picture is reset
		// first and only an unzoomed one closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = true;
			if (viewPager != null) {
				MCPhotoView photoView = (MCPhotoView) viewPager.findViewWithTag(currentPosition);
				handlePhotoTap(photoView);
			}
		} else {
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

} // end class

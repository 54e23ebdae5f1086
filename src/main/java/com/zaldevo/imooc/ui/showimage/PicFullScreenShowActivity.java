/*
 * Full-screen picture pager opened with an "imgPath" list and a "startIndex" in its intent, with a
 * row of tappable dots under the pages when there are two or more pictures. The dot for the
 * current page is disabled and every other dot is enabled. Both swiping and tapping a dot pass
 * through onPageSelected, which moves the disabled state and updates currentIndex.
 */
package com.zaldevo.imooc.ui.showimage;

import app.resource.DimenRes;
import app.resource.DrawableRes;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldevo.imooc.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PicFullScreenShowActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	
	private ViewPager viewPager;
	private FullScreenPagerAdapter pagerAdapter;
	List imagePaths;
	int currentIndex = 0;
	private LinearLayout indicatorLayout;
	private ImageView[]  indicators;
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		this.viewPager = (ViewPager) findViewById(ViewIds.viewpager);
		pagerAdapter = new FullScreenPagerAdapter(this,this);
		viewPager.setAdapter(pagerAdapter);
	    // The page listener is attached after this jump, so the start page's dot is disabled by
	    // hand at the end of this method.
	    viewPager.setCurrentItem(currentIndex);
	    viewPager.setOnPageChangeListener(this);
	    indicatorLayout = (LinearLayout) findViewById(ViewIds.view_idx_layout);
	    indicators =  new ImageView[imagePaths.size()];
		// With fewer than two pictures the dot row is hidden and the array holds no views.
		if (imagePaths.size() < 2) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			for (int index = 0; index < imagePaths.size(); index++) {
				indicators[index] = new ImageView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				int padding = getResources().getDimensionPixelOffset( DimenRes.startup_pg_padding);
				layoutParams.bottomMargin = getResources().getDimensionPixelOffset( DimenRes.startup_pg_margin_bot);
				indicators[index].setImageResource(DrawableRes.startup_point_sec);
				indicators[index].setLayoutParams(layoutParams);
				indicators[index].setPadding(padding, padding, padding, padding);
				indicatorLayout.addView(indicators[index]);
				indicators[index].setEnabled(true);
				indicators[index].setOnClickListener(this);
				// The tag holds the dot's index, which onClick reads back as the page to show.
				indicators[index].setTag(index);
			}
			indicators[currentIndex].setEnabled(false);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position >= 0 && indicators != null){
			// Example: moving from page 1 to page 3 disables dot 3, re-enables dot 1, then records
			// 3.
			indicators[position].setEnabled(false);
			indicators[currentIndex].setEnabled(true);
			currentIndex = position;
		}	
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if(position >= 0 && position < imagePaths.size()){
			// When the page changes, setCurrentItem fires onPageSelected, which updates the dots.
			viewPager.setCurrentItem(position);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.fullscreen_pic_pager);
		imagePaths = (List) getIntent().getSerializableExtra("imgPath");
		if(imagePaths == null){
			imagePaths = new ArrayList();
		}
		currentIndex = getIntent().getIntExtra("startIndex", 0);
		// An out-of-range start, such as 5 with three pictures or any value with none, falls back
		// to page 0.
		if(currentIndex <0 || currentIndex >= imagePaths.size()){
			currentIndex = 0;
		}
		initViews();
		
	}
}

/*
 * Pager adapter over a list of ready-made views. Each page attaches its list view to the container
 * and returns that view as the page key, which isViewFromObject matches by identity. Removing a
 * page only detaches the view.
 */
package com.jalnorio.readpen.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    private ArrayList views;
    private Context context;

    public ViewListPagerAdapter(Context context, ArrayList views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so listing the same view twice makes addView throw
        // IllegalStateException.
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A page may move when the list changes, so the pager lays every page out again.
        return POSITION_NONE;
    }
}

/*
 * Pages over ready-made views the same way as ViewListPagerAdapter, attaching them on demand and
 * matching them by identity, but without a getItemPosition override, so after notifyDataSetChanged
 * the pager keeps the pages it already holds where they are.
 */
package com.jalnorio.readpen.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList views;
    private Context context;

    public ViewPagerAdapter(Context context, ArrayList views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and is added again when its page returns.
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

}

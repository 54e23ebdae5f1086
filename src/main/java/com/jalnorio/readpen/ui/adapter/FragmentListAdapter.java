/*
 * Pager adapter that serves fragments straight from a caller-supplied list, casting each one to
 * Fragment on request; the list is kept by reference, so its current size is the page count at
 * every call.
 */
package com.jalnorio.readpen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private ArrayList fragments;

    public FragmentListAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below getCount(), or ArrayList throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

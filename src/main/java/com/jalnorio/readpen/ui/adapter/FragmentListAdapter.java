package com.jalnorio.readpen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.y;

import java.util.ArrayList;

/**
 * Keeps the caller's list itself, not a copy, so later edits to that list change what the pager
 * shows.
 */
public class FragmentListAdapter extends y {

    private ArrayList fragments;

    public FragmentListAdapter(q fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        // Position must be below b(), or ArrayList throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}

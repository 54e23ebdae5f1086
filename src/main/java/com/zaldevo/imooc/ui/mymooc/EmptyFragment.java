/*
 * Fragment that shows the page_empty layout. It inflates the view only once and returns the same
 * view on later onCreateView calls.
 */
package com.zaldevo.imooc.ui.mymooc;

import app.resource.LayoutIds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyFragment extends Fragment {
    private View mView;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        if(mView == null){
            mView = inflater.inflate(LayoutIds.page_empty, container, false);
        }else{
            ViewGroup parent = (ViewGroup)mView.getParent();
            if(parent != null){
                // A view can have only one parent, so the old container's children are removed
                // before the cached view is handed back.
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Abstract list fragment whose view holds a pull-to-refresh list. onCreateView inflates it and
 * attaches this fragment's listeners. onActivityCreated then runs loadData, attaches the adapter,
 * shows a guidance tip, runs initData and, if actions is non-empty, registers a
 * FragmentActionReceiver for those actions on the activity. onDestroy unregisters that receiver
 * and hides the tip.
 */
package com.zaldevo.imooc.ui.base;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.ui.view.GuidanceTipManager;
import com.zaldevo.uikit.refreshview.MCPullToRefreshView;
import com.zaldevo.uikit.refreshview.OnFooterRefreshListener;
import com.zaldevo.uikit.refreshview.OnHeaderRefreshListener;

import java.util.List;

/**
 * 关于List显示的Fragment的基类
 * 
 */
public abstract class MyBaseV4ListFragment extends MyBaseV4Fragment implements AdapterView.OnItemClickListener,ForeReadListener,OnHeaderRefreshListener, OnFooterRefreshListener{
	public View rootView;
	public MCPullToRefreshView  refreshView;
	public ViewHolderAdapter adapter;
	public int pageIndex = 1;
	public int getLayoutId(){
    	return LayoutIds.common_list_fragment;
    }
	public abstract void loadData();
    
    /**
     * The key is this fragment's toString, the same key the TipHideObserver and onDestroy use.
     */
    public void showTip(){
    	GuidanceTipManager.showGuidance(getActivity(), this.toString(), rootView, 0);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// Inflated with no parent, so the layout root's parameters are not resolved against the
    	// container.
    	View view = inflater.inflate(getLayoutId(), null);
        
    	// Listeners are attached here; the adapter is attached later in onActivityCreated, after subclasses have
    	// had loadData.
    	refreshView = (MCPullToRefreshView)view.findViewById(ViewIds.mListView);
    	refreshView.setOnItemClickListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		rootView = view;
    	return view;
    }
    private BroadcastReceiver receiver;
    /**
     * Package-private so FragmentActionReceiver can read it; each entry is treated as an action
     * string.
     */
    List actions;
    public abstract void initData();
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // loadData must set adapter before the next two lines use it.
        loadData();
    	refreshView.setDataAdapter(adapter);
    	adapter.registerDataSetObserver(new TipHideObserver(this.toString()));
    	showTip();
        // initData runs before actions is checked, so a subclass can fill actions there.
        initData();
        if(actions != null && actions.size()>0){
			receiver = new FragmentActionReceiver(this);
	        IntentFilter filter = new IntentFilter();
	        for(String str : (List<String>)actions){
	        	filter.addAction(str);
	        }
			getActivity().registerReceiver(receiver, filter);
        }
    	super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
    	// Unregisters only when onActivityCreated registered a receiver.
    	if(receiver != null)
			getActivity().unregisterReceiver(receiver);
    	GuidanceTipManager.hideGuidance(this.toString());
    	super.onDestroy();
    }
}

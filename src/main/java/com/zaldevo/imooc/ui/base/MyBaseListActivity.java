/*
 * Abstract list screen that inflates a layout holding a pull-to-refresh list and an optional title
 * bar, lets the subclass build its adapter in initViews, and wires the list's refresh and click
 * callbacks to itself. By default it shows a guidance tip and calls loadData on create.
 */
package com.zaldevo.imooc.ui.base;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import android.os.Bundle;
import android.widget.AdapterView;

import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.ui.view.BaseTitleView;
import com.zaldevo.imooc.ui.view.TitleActionCallback;
import com.zaldevo.uikit.refreshview.MCPullToRefreshView;
import com.zaldevo.uikit.refreshview.OnFooterRefreshListener;
import com.zaldevo.uikit.refreshview.OnHeaderRefreshListener;

/**
 * 基础列表界面
 * 其中包括了对右上角的功能按钮的支持
 * 
 *
 */
public abstract class MyBaseListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener, ForeReadListener, OnHeaderRefreshListener, OnFooterRefreshListener {
    public ViewHolderAdapter adapter;
    public MCPullToRefreshView refreshView;
    
    private TitleActionCallback rightTextListener;
    /**
     * Public and starting at 1; nothing in this class changes it.
     */
    public int pageIndex = 1;
    private boolean autoLoad = true;
    
    public void setAutoLoad(boolean autoLoad){
    	this.autoLoad = autoLoad;
    }
    
    
    public int getLayoutId(){
    	return LayoutIds.common_list_activity;
    }
    public abstract void loadData();
    public abstract String getTitleText();
    public abstract void initViews();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An overriding getLayoutId must still provide ViewIds.mListView as an
		// MCPullToRefreshView; the title view is optional.
		setContentView(getLayoutId());
		refreshView = (MCPullToRefreshView)findViewById(ViewIds.mListView);
		BaseTitleView view = (BaseTitleView)findViewById(ViewIds.rl_titile);
		if(view != null){
			view.setTitle(getTitleText());
			if(rightTextListener != null){
				view.setRightTextListener(rightTextListener);
			}
		}
		// initViews must assign adapter, which is used just below. It also runs before the
		// autoLoad check, so calling setAutoLoad(false) there skips the tip and loadData.
		initViews();
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnItemClickListener(this);
		refreshView.setDataAdapter(adapter);
		adapter.registerDataSetObserver(new TipHideObserver(this.toString()));
		if(autoLoad){
			showTip();
			loadData();
		}
	}
}

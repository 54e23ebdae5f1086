/*
 * Shows the pen tab: a grid of learned books under a header of study statistics, plus the pen's
 * remaining storage and a link to the download manager. On the first view creation it builds the
 * adapter, the views and the listeners in that order, then requests study statistics and learned
 * books through StudyInfoRequest. A swipe refresh sends both requests again. StudyInfoListener and
 * LearnedBooksListener receive the results and hold this fragment. Tapping a book opens its detail
 * page by id.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.StudyInfoRequest;
import com.jalnorio.readpen.bean.DDBLearnedBookModel;
import com.jalnorio.readpen.bean.DDBTotalStudyInfoModel;
import com.jalnorio.readpen.ui.activity.DDBBookDetailActivity;
import com.jalnorio.readpen.ui.activity.DDBDownloadManagerActivity;
import com.jalnorio.readpen.ui.base.DDBBaseV4Fragment;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.EmptyView;
import com.jalnorio.readpen.ui.view.HeaderGridView;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 *  我的笔
 */
public class MyPenFragment extends DDBBaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,AdapterView.OnItemClickListener {

	private View rootView;
	SwipeRefreshLayout refreshLayout;
	private BaseTitleView titleView;
	private RelativeLayout downloadButton;
	private TextView spaceTextView;
	private HeaderGridView gridView;
	EmptyView emptyView;
	private LinearLayout headerView;

	TextView totalTimeView;
	TextView continuousDaysView;
	TextView totalDaysView;
	TextView totalBooksView;
    TextView learnedBooksView;
    ViewHolderAdapter bookAdapter;
    DDBTotalStudyInfoModel studyInfo;
    
	// 读书统计回调监听器
	private ForeReadListener studyListener;

	// 本地图书查询回调监听器
	private ForeReadListener learnedBooksListener;
	
	public MyPenFragment() {
		// Required empty public constructor
	}


    /**
     * 初始化GridView适配器
     */
	private void initAdapter(){
		// The layout passed in is used for each grid item, and the adapter keeps this fragment.
		bookAdapter = new BookListAdapter(this,getActivity(), R.layout.bookitem);
	}
	
	/**
	 * 实例化请求监听器
	 */
	private void initListeners(){
		studyListener = new StudyInfoListener(this);
		learnedBooksListener = new LearnedBooksListener(this);
	}
	
	/**
	 * 初始化用户界面
	 */
	private void initViews(){
		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
        // All four refresh colors use the same resource, so the spinner shows one color.
        refreshLayout.setColorScheme(R.color.loading_dialog_background, R.color.loading_dialog_background, R.color.loading_dialog_background, R.color.loading_dialog_background);
        refreshLayout.setOnRefreshListener(this);
        
        titleView = (BaseTitleView)rootView.findViewById(R.id.titleView);
        titleView.setLeftBackVisible(false);
        titleView.setTitle("我的笔");
        gridView = (HeaderGridView)rootView.findViewById(R.id.gridView);
        
        downloadButton = (RelativeLayout)rootView.findViewById(R.id.downloadButton);
        spaceTextView = (TextView)rootView.findViewById(R.id.spaceTextView);
        // The stored remaining-space value is shown after the 剩余 prefix; updateSpaceText repeats
        // this later.
        spaceTextView.setText("剩余"+PreferenceUtils.getValue("surplusSpace", ""));
        downloadButton.setOnClickListener(this);
        emptyView = (EmptyView)rootView.findViewById(R.id.emptyView);
        
        // 添加Header
 		LayoutInflater mInflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		// The header is inflated with no parent and added to the grid before setAdapter is called.
 		headerView = (LinearLayout)mInflater.inflate(R.layout.my_pen_table_head, null);
 		totalTimeView = (TextView)headerView.findViewById(R.id.statView1);
 		continuousDaysView = (TextView)headerView.findViewById(R.id.statView2);
 		totalDaysView = (TextView)headerView.findViewById(R.id.statView3);
         // statView4 is total books and statView5 is learned books, which is not in number order.
         learnedBooksView = (TextView)headerView.findViewById(R.id.statView5);
 		totalBooksView = (TextView)headerView.findViewById(R.id.statView4);
 		gridView.addHeaderView(headerView);
		
        gridView.setAdapter(bookAdapter);
        gridView.setOnItemClickListener(this);

	}
	
	/**
	 * Skips the update only when getValue returns null; an empty stored value still shows the
	 * prefix alone.
	 */
	public void updateSpaceText(){
		if(PreferenceUtils.getValue("surplusSpace", "")!=null){
			spaceTextView.setText("剩余"+PreferenceUtils.getValue("surplusSpace", ""));
		}
	}


	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This also runs the base onCreate.
		super.onCreate(savedInstanceState);
		// Only the first call inflates, wires and sends both requests; later calls clear the
		// cached view's old parent and reuse it, so data already shown stays through view
		// recreation.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_my_pen, container, false);
			// Order matters: initViews sets bookAdapter on the grid, and the requests below need
			// the listeners from initListeners.
			initAdapter();
			initViews();
			initListeners();
			// 读书统计
			StudyInfoRequest.getInstance().fetchStudyInfo(studyListener);
			// 已购已添加课程
			StudyInfoRequest.getInstance().fetchLearnedBooks(learnedBooksListener);
		}else{
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;
	}
    
	/**
	 * Reuses the listener objects from the first load, so refreshed data goes through the same
	 * handling.
	 */
	@Override
	public void onRefresh() {
		// 读书统计
		StudyInfoRequest.getInstance().fetchStudyInfo(studyListener);
		// 已购已添加课程
		StudyInfoRequest.getInstance().fetchLearnedBooks(learnedBooksListener);
	}

	@Override
	public void onClick(View v) {
		// Only downloadButton is given this listener in initViews.
		switch (v.getId()) {
			case R.id.downloadButton:{
				startActivity(new Intent(getActivity(), DDBDownloadManagerActivity.class));
				break;
			}
		}
	}
    
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		LogUtil.error("test", "adapter.getAdapterList()： "+bookAdapter.getAdapterList().size()+" position: "+position);
        // The header row takes positions 0 to 2; the rest are shifted by 3, so position 3 opens book 0.
        if (position >= 3) {
            // Each adapter entry is cast to DDBLearnedBookModel, and its id goes out under the
            // extra key id.
            DDBLearnedBookModel learnedBookModel = (DDBLearnedBookModel) bookAdapter.getAdapterList().get(
                    position - 3);
			Intent intent = new Intent(getActivity(), DDBBookDetailActivity.class);
			intent.putExtra("id", learnedBookModel.getId());
			startActivity(intent);
		}
	}
	
}

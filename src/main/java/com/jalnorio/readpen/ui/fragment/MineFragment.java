/*
 * Shows the signed-in user's profile tab. The avatar, login id and grade are filled from stored
 * preferences first, then a user-info request goes out through UserApi to UserInfoListener.
 * MineReceiver handles avatar-change and user-info-update broadcasts for the fragment's lifetime.
 * Four tappable views open settings, pen settings, orders and the profile editor, and each
 * onResume publishes user info through UserInfoEditor.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserApi;
import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.readpen.ui.activity.DDBMyOrderActivity;
import com.jalnorio.readpen.ui.activity.DDBPenSetActivity;
import com.jalnorio.readpen.ui.activity.DDBSettingActivity;
import com.jalnorio.readpen.ui.base.DDBBaseV4Fragment;
import com.jalnorio.readpen.block.UserInfoEditor;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.ui.activity.UCUserInfoActivity;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.ui.view.CircleImageView;

/**
 * 我的 Main
 */
public class MineFragment extends DDBBaseV4Fragment implements View.OnClickListener{

	private View rootView;
	
	// 设置
	private ImageView settingButton;
	// 笔设置
	private RelativeLayout penSetButton;
	// 我的订单
	private RelativeLayout orderButton;
	// 头像
	CircleImageView avatarView;
	// 名字
	TextView nameView;
	// 年级
	TextView gradeView;
	
	// 广播接受者
	private BroadcastReceiver receiver = new MineReceiver(this);
	
	// 个人信息回调监听器
	private ForeReadListener userInfoListener;
	
	/**
	 * Public no-argument constructor, which the platform uses to recreate the fragment.
	 */
	public MineFragment() {}
	
	
	/**
	 * 实例化请求监听器
	 */
	private void initListeners(){
		// Must run before fetchUserInfo, which is given this listener; onCreateView keeps that
		// order.
		userInfoListener = new UserInfoListener(this);
	}
	
	/**
	 * 初始化用户界面
	 */
	private void initViews(){
		settingButton = (ImageView) rootView.findViewById(R.id.settingButton);
		penSetButton = (RelativeLayout) rootView.findViewById(R.id.penSetButton);
		orderButton = (RelativeLayout) rootView.findViewById(R.id.orderButton);
		avatarView = (CircleImageView) rootView.findViewById(R.id.avatarView);
		nameView = (TextView) rootView.findViewById(R.id.nameView);
		gradeView = (TextView) rootView.findViewById(R.id.gradeView);
		// Stored values are shown at once, so the page is filled before the network reply; each
		// key is read with an empty-string default and cast to String.
		avatarView.setImageUrl((String)PreferenceUtils.getValue("photo", ""));
		nameView.setText((String)PreferenceUtils.getValue("loginId", ""));
		gradeView.setText((String)PreferenceUtils.getValue("grade", ""));
		
		settingButton.setOnClickListener(this);
		penSetButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is built once and reused; later calls clear the old parent's children so
		// the cached view can be attached again. Views, the listener, the request and the receiver
		// registration therefore happen only on the first call.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_mine, container, false);
			initViews();
			initListeners();
			// The reply arrives in userInfoListener; nothing here waits for it.
			UserApi.getInstance().fetchUserInfo(userInfoListener);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(UserBroadcasts.alterHeadphotoAction);
			// Both actions go to the one receiver, and MineReceiver decides what each one does.
			intentFilter.addAction(BroadcastActions.updateUserInfoAction);
			// The receiver is registered once, when rootView is first created, and unregistered in
			// onDestroy().
			getActivity().registerReceiver(receiver, intentFilter);
		}else{
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks from any other view fall through the switch and do nothing.
		switch(v.getId()){
			// 打开个人设置页面
			case R.id.settingButton:{
				startActivity(new Intent(getActivity(), DDBSettingActivity.class));
				break;
			}
			// 打开笔设置页面
			case R.id.penSetButton:{
				startActivity(new Intent(getActivity(), DDBPenSetActivity.class));
				break;
			}
			// 打开我的订单页面
			case R.id.orderButton:{
				startActivity(new Intent(getActivity(), DDBMyOrderActivity.class));
				break;
			}
			// 打开个人资料设置页面
			case R.id.avatarView:{
				startActivity(new Intent(getActivity(), UCUserInfoActivity.class));
				break;
			}
    	}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// User info is published again on every onResume().
		new UserInfoEditor().publishUserInfo();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This pairs with the single registerReceiver in onCreateView(). The receiver must not be
		// unregistered twice.
		getActivity().unregisterReceiver(receiver);
	}

}

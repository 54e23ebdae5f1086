/*
 * Handles the user-info request for MineFragment and shows the avatar, the login id as the name,
 * and the grade.
 */
package com.jalnorio.readpen.ui.fragment;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 个人信息回调：显示头像、名字和年级
 */
class UserInfoListener implements ForeReadListener {
	final MineFragment fragment;

	UserInfoListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			// Only the first list element is read; on failure the previous values stay.
			DDBUserModel user = (DDBUserModel) list.get(0);
			fragment.avatarView.setImageUrl(user.getPhoto());
			fragment.nameView.setText(user.getLoginId());
			fragment.gradeView.setText(user.getGrade());
		}
	}
}

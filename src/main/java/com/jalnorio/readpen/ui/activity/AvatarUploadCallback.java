/*
 * Receives the avatar upload result. The loading dialog closes first on every outcome. A success
 * refreshes the head image from the stored "photo" preference and broadcasts the change, while any
 * other code shows a failure dialog.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class AvatarUploadCallback implements ForeReadListener {
    final DDBPersonInfoActivity activity;

    AvatarUploadCallback(DDBPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List data) {
        activity.loadingDialog.dismiss();
        LogUtil.error("test", activity.getPageName() + " 修改个人头像 " +
                result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            // The new URL comes from preferences rather than from data, so it must already be
            // stored there when this callback runs.
            activity.headImage.setImageUrl((String) PreferenceUtils.getValue("photo", ""));
            ToastUtil.showErrorToast("头像更换成功！");
            // Listeners for HEAD_PHOTO_CHANGE_ACTION receive the same URL under both the "path"
            // and the "photo" extra.
            Intent broadcast = new Intent(BroadcastActions.HEAD_PHOTO_CHANGE_ACTION);
            broadcast.putExtra("path", (String) PreferenceUtils.getValue("photo", ""));
            broadcast.putExtra("photo", (String) PreferenceUtils.getValue("photo", ""));
            activity.sendBroadcast(broadcast);
            LogUtil.error("test", activity.getPageName() + " 修改个人头像成功 " + data.toString());
        } else {
            activity.dialogFactory.showMessage(activity, "附件上传失败~");
        }
    }
}

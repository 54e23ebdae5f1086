/*
 * Handles the choice in the avatar-source dialog on UCUserInfoActivity. Position 0 opens the
 * gallery picker with request code 1. Any other position launches the camera with request code 2,
 * asking it to write to the head photo file under headImageDir.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class PhotoSourceClickListener implements AdapterView.OnItemClickListener {
    final UCUserInfoActivity activity;

    PhotoSourceClickListener(UCUserInfoActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before either launch, so the dialog is gone when the picked or captured image
        // comes back.
        activity.actionDialog.dismiss();
        if (position == 0) { // 从相册选择
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 1);
        } else { // 从照相机添加
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Creates the directory first so there is somewhere for the output file to be written.
            if (!activity.headDir.exists()) {
                activity.headDir.mkdirs();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(UCUserInfoActivity.headImageDir, UCUserInfoActivity.headPhotoFileName)));
            activity.startActivityForResult(intent, 2);
        }
    }

}

/*
 * Starts the avatar source chosen in the activity's chooser dialog: item 0 opens the gallery and
 * any other item opens the camera, each with its own request code.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class AvatarSourceClickListener implements AdapterView.OnItemClickListener {
    final DDBPersonInfoActivity activity;

    AvatarSourceClickListener(DDBPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.chooserDialog.dismiss();
        if (i == 0) {
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1 marks a gallery pick for the activity's result handling; the camera
            // path uses 2.
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            // The directory is created first because the camera app writes the photo into it.
            if (!activity.headImageDir.exists()) {
                activity.headImageDir.mkdirs();
            }
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the photo to
            // headImageDirPath/headPhotoFileName instead of returning it inline.
            intent2.putExtra("output", Uri.fromFile(new File(DDBPersonInfoActivity.headImageDirPath,
                    DDBPersonInfoActivity.headPhotoFileName)));
            activity.startActivityForResult(intent2, 2);
        }
    }
}

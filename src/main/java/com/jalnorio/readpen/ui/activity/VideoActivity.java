/*
 * Plays a course video in a VideoView. onCreate reads the "code" extra, then initVideo shows a
 * loading dialog, picks a video path from the code, attaches a MediaController and starts
 * playback. onPrepared dismisses the dialog and shows the close button. VideoCompletionListener
 * receives the end of playback.
 */
package com.jalnorio.readpen.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalnorio.readpen.R;
import com.jalnorio.usercenter.ui.view.LoadingDialog;

public class VideoActivity extends Activity implements MediaPlayer.OnPreparedListener,
        View.OnClickListener {
    private LoadingDialog loadingDialog;
    private ImageView closeButton;
    private String courseCode;

    private void initVideo() {
        loadingDialog = new LoadingDialog(this, "加载视频中...", R.drawable.loading_bg);
        loadingDialog.show();
        closeButton = (ImageView) findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(this);
        VideoView videoView = (VideoView) findViewById(R.id.vv_video_view);
        String videoPath = "";
        // Only two codes map to a path; any other code leaves the path empty. courseCode must be
        // non-null, because equals is called on it.
        if (courseCode.equals("62006")) {
            videoPath = "http://media.example/incoming/course/video/english2-1.mp4";
        } else if (courseCode.equals("62008")) {
            videoPath = "http://media.example/incoming/course/video/english1-1.mp4";
        }
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        // Both listeners are attached before start, so the prepared and completion events reach
        // them.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.start();
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled, and it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_close_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diandubi_video_activity);
        courseCode = getIntent().getStringExtra("code");
        initVideo();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The close button appears only if the dialog was still showing, so it stays hidden until
        // preparation ends while the dialog is up.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            closeButton.setVisibility(View.VISIBLE);
        }
    }
}

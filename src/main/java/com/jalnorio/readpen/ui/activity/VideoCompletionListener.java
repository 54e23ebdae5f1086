/*
 * Shows a toast when the video activity's media player reports that playback has reached the end.
 */
package com.jalnorio.readpen.ui.activity;

import android.media.MediaPlayer;

import com.zaldevo.uikit.toast.ToastUtil;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoActivity activity;

	VideoCompletionListener(VideoActivity paramVideoActivity) {
		super();
		this.activity = paramVideoActivity;
	}

	public void onCompletion(MediaPlayer paramMediaPlayer) {
		ToastUtil.showToast("");
	}
}

/*
 * Plays a list of DDBMediaPlayerModel clips in turn on one shared MediaPlayer subclass.
 * startAutoPlay makes this object its own completion listener and plays entry 0. Each completion
 * then calls playNextTrack, which lets nextSource advance currentIndex and pick either a cached
 * file or a network range. Every load first runs the overridden stop, which resets the player so a
 * new source can be set. After the last entry, a broadcast announces the end.
 */
package com.jalnorio.readpen.playback;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnorio.readpen.cache.DDBMediaPlayerModel;
import com.jalnorio.readpen.cache.MediaCache;
import com.jalnorio.readpen.index.DDBApplication;
import com.zaldevo.base.log.LogUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * MediaPlayer实现自动轮播
 */
public class AutoPlayMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    private static AutoPlayMediaPlayer instance;
    /**
     * Raw list expected to hold DDBMediaPlayerModel entries, since every read casts to that type.
     */
    private ArrayList playList = new ArrayList();
    /**
     * Index of the entry being played. startAutoPlay sets it to 0, nextSource raises it, and
     * playNextTrack sets it to -1 when nothing is left.
     */
    private int currentIndex;
    /**
     * Descriptor of the most recently opened local file, closed once handed to the player; each
     * local ranged play replaces it.
     */
    private FileDescriptor fileDescriptor;
    public AutoPlayListener listener;

    public static AutoPlayMediaPlayer getInstance() {
        if (instance == null) {
            instance = new AutoPlayMediaPlayer();
        }
        return instance;
    }

    /**
     * 设置本地文件播放source
     *
     * @param path
     * @throws IOException
     */
    private void setLocalFileSource(String path, long offset, long length) throws IOException {
        LogUtil.error("DDBMediaPlayer useLocalFD", "本地文件播放路径：" + path);
        long start = System.currentTimeMillis();
        FileInputStream is = new FileInputStream(new File(path));
        fileDescriptor = is.getFD();
        LogUtil.error("PENMediaPlayer useLocalFD", "读取文件耗时" + (System.currentTimeMillis() - start));
        // Plays only the length bytes starting at offset within the local file.
        super.setDataSource(fileDescriptor, offset, length);
        // The player keeps its own copy of the descriptor, so the stream is closed here.
        is.close();
    }

    private void setDataSourceRange(String path, int offset, int length) throws IOException {
        long t1 = System.currentTimeMillis();
        LogUtil.error("DDBMediaPlayer setDataSource", "播放路径：" + path);
        LogUtil.error("DDBMediaPlayer setDataSource", "播放范围：" + offset + "-" + (offset + length));
        // Both values zero or negative means the whole source is played. Cached clips take this
        // branch because they are played with 0 and 0.
        if (offset <= 0 && length <= 0) {
            super.setDataSource(path);
        } else {
            if (path.startsWith("http")) {
                Map map = new HashMap();
                // Requests bytes offset through offset + length. For example, offset 1000 and
                // length 500 give "bytes=1000-1500".
                map.put("Range", "bytes=" + offset + "-" + (offset + length));
                super.setDataSource(DDBApplication.getInstance(), Uri.parse(path), map);
            } else if (path.startsWith("/storage")) {
                setLocalFileSource(path, offset, length);
            }
        }
        LogUtil.error("DDBMediaPlayer", "setDataSource耗时 " + (System.currentTimeMillis() - t1));
    }

    /**
     * 播放音频的指定范围
     */
    public void playRange(String path, int offset, int length) {
        try {
            long start = System.currentTimeMillis();
            // Returns the player to its idle state, which MediaPlayer requires before a new data
            // source can be set.
            stop();
            // 准备播放资源
            super.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setDataSourceRange(path, offset, length);
            prepare();
            LogUtil.error("DDBMediaPlayer", "播放耗时 " + (System.currentTimeMillis() - start));
            // 准备完成后，开始播放
            super.start();
        } catch (Exception e) {
            LogUtil.error("DDBMediaPlayer", "play出现异常：" + path + " " + offset + "-" + (offset + length));
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list by reference and leaves currentIndex unchanged; startAutoPlay resets the
     * index to 0.
     */
    public void setPlayList(ArrayList playList) {
        this.playList = playList;
    }

    /**
     * 播放voicelist
     */
    public void startAutoPlay() {
        LogUtil.error("AutoPlay", "准备自动播放");
        // Set on every start because nextSource removes the listener once the list is finished.
        instance.setOnCompletionListener(this);
        currentIndex = 0;
        // Requires a non-empty list: get(0) on an empty one throws outside any catch.
        DDBMediaPlayerModel listModel = (DDBMediaPlayerModel) playList.get(currentIndex);
        if (MediaCache.getInstance().contains(listModel.createCacheTag())) {
            playAndNotify(MediaCache.getInstance().getMp3Path(listModel.createCacheTag()), 0, 0);
        } else {
            playAndNotify(listModel.getMediaPlayerUrl(), listModel.getStartIndex(), listModel.getVoiceLength());
        }
    }

    /**
     * 传入地址开始播放并发送通知
     *
     * @param source
     */
    public void playAndNotify(String source, int offset, int length) {
        LogUtil.error("AutoPlay", "开始自动播放");
        if (this.listener != null) {
            LogUtil.error("AutoPlay", "调用自动播放监听" + currentIndex);
            // Runs before the source is loaded, so the listener learns the new index even if
            // loading then fails.
            this.listener.onTrackChanged(currentIndex);
        }
        try {
            long start = System.currentTimeMillis();
            stop();
            // 准备播放资源
            super.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setDataSourceRange(source, offset, length);
            super.prepare();
            LogUtil.error("DDBMediaPlayer", "播放耗时" + (System.currentTimeMillis() - start));
            // 准备完成后，开始播放
            super.start();
        } catch (Exception e) {
            LogUtil.error("DDBMediaPlayer", "play出现异常：" + source + " " + offset + "-" + (offset + length));
            e.printStackTrace();
        }
    }

    /**
     * 播放下一首音频
     */
    public void playNextTrack() {
        String source = this.nextSource();
        // When nextSource has reached the end, currentIndex still points at the last entry, so
        // this lookup succeeds for a non-empty list.
        DDBMediaPlayerModel listModel = (DDBMediaPlayerModel) playList.get(currentIndex);
        if (!TextUtils.isEmpty(source)) {
            // The "http" marker from nextSource means the entry is not cached, so its network URL
            // is played over its own byte range. A cached path is played whole.
            if (source.contains("http")) {
                this.playAndNotify(listModel.getMediaPlayerUrl(), listModel.getStartIndex(), listModel.getVoiceLength());
            } else {
                this.playAndNotify(source, 0, 0);
            }
        } else {
            instance.stop();
            this.currentIndex = -1;
        }
    }

    /**
     * 获取下一个播放资源地址，空字符串表示不存在，"http"表示未缓存
     *
     * @return
     */
    public String nextSource() {
        String nextSource = "";
        // For example, with three entries and currentIndex 2, 3 >= 3, so playback ends and an
        // empty string is returned. With currentIndex 0, the index becomes 1.
        if (this.currentIndex + 1 >= this.playList.size()) {
            this.stop();
            // Removing the completion listener stops onCompletion from calling playNextTrack again
            // after this final stop.
            instance.setOnCompletionListener(null);
            Intent intent = new Intent("com.jalnorio.ddb.autoplay_complete_action");
            DDBApplication.getInstance().sendBroadcast(intent);
        } else {
            ++this.currentIndex;
            if (MediaCache.getInstance().contains((((DDBMediaPlayerModel) this.playList.get(this.currentIndex)).createCacheTag()))) {
                nextSource = MediaCache.getInstance().getMp3Path(((DDBMediaPlayerModel) this.playList.get(this.currentIndex)).createCacheTag());
            } else {
                nextSource = "http";
            }
        }
        return nextSource;
    }

    /**
     * 当前播放完成
     *
     * @param mediaPlayer
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtil.error("AutoPlay", "自动播放完" + currentIndex);
        this.playNextTrack();
    }

    @Override
    public void prepare() throws IOException {
        long start = System.currentTimeMillis();
        super.prepare();
        LogUtil.error("DDBMediaPlayer", "prepare耗时 " + (System.currentTimeMillis() - start));
    }

    @Override
    public void stop() {
        // MediaPlayer.stop is called only while playing, but reset always follows, so the player
        // ends up idle whatever its prior state.
        if (super.isPlaying()) {
            super.stop();
        }
        super.reset();
    }
}

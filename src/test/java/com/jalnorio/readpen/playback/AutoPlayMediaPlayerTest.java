package com.jalnorio.readpen.playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.cache.DDBMediaPlayerModel;
import com.jalnorio.readpen.cache.MediaCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class AutoPlayMediaPlayerTest extends ServerTestBase {

    @Test
    public void playListRunsTrackByTrackAndReportsItsEnd() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MediaCache.getInstance().init();
        ArrayList clips = new ArrayList();
        for (int i = 0; i < 2; i++) {
            clips.add(new DDBMediaPlayerModel().modelWithData("{\"path\":\"" + backend.url() + "/files/b1.wav\",\"startIndex\":"
                    + (44 + i * 4001) + ",\"voiceLength\":4000,\"startTime\":\"" + i + "\"}"));
        }
        List<Integer> tracks = new ArrayList<>();
        AutoPlayMediaPlayer player = AutoPlayMediaPlayer.getInstance();
        player.listener = tracks::add;
        player.setPlayList(clips);
        player.startAutoPlay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(0, 1), tracks);
        assertEquals(1, broadcasts("com.jalnorio.ddb.autoplay_complete_action").size());
    }
}

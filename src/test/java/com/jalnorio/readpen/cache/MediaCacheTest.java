package com.jalnorio.readpen.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.api.ForeReadApi;
import com.jalnorio.readpen.bean.DDBForeReadModel;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class MediaCacheTest extends ServerTestBase {

    @Test
    public void clipsOfAPageAreFetchedByRangeAndCached() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("13800000001");
        call(() -> ForeReadApi.getInstance().fetchForeRead("1", "10", "b1", listener));
        assertEquals(2, list.size());
        List clips = ((DDBForeReadModel) list.get(0)).getPageInfoList();
        assertEquals(2, clips.size());

        MediaCache.getInstance().init();
        CacheManager.getInstance().preload(clips);
        for (Object clip : clips) {
            String tag = ((DDBMediaPlayerModel) clip).createCacheTag();
            for (int i = 0; i < 500 && !MediaCache.getInstance().contains(tag); i++) {
                Thread.sleep(10);
            }
            // e.g. bytes=44-3044 of the book's audio: the voiceLength asked for, both ends included
            assertEquals(((DDBMediaPlayerModel) clip).getVoiceLength() + 1, new File(MediaCache.getInstance().getMp3Path(tag)).length());
        }
        assertTrue(CacheManager.getInstance().getWaitList().isEmpty());
    }
}

/*
 * Keeps downloaded audio bytes in a disk-backed FileCache capped at 30 MiB, shared through one
 * instance. init must run before put, contains or getMp3Path, since diskCache is null until then.
 * getMp3Path hands a cached entry's stream to FileUtils.saveStream with the external storage
 * directory and the name "tempcode", and returns the path it gives back.
 */
package com.jalnorio.readpen.cache;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.FileUtils;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.io.FileInputStream;

public class  MediaCache  {
    private long    maxCacheSize = 30 * 1024 * 1024;
    private static MediaCache instance;
    private FileCache diskCache;

    public static MediaCache getInstance() {
        if(instance==null){
            instance=new MediaCache();
        }
        return instance;
    }
    // 根据缓存得到文件再得到本地地址
    public String getMp3Path(String cache_key){
        long startTime = System.currentTimeMillis();
        String codeTempCacheDir =  FileUtils.getExternalStorageDirPath();
        FileInputStream fis  = diskCache.getStream(cache_key);
        String mp3Path ="";
        // When nothing is cached for the key, the empty string is returned.
        if(fis!=null){
            codeTempCacheDir = FileUtils.saveStream(codeTempCacheDir,"tempcode",fis);
            mp3Path =  codeTempCacheDir;
        }
        LogUtil.error("DDBMediaPlayer", "getMp3Path耗时 "+(System.currentTimeMillis() - startTime));
        return mp3Path;
    }
    // 根据cache_key存value
    public void put(String cache_key, byte[] value) {
        if(cache_key==null || cache_key.equals("") || value==null){
            return;
        }
        try {
            diskCache.put(cache_key, value);
        } catch (NullPointerException e) {
            // A NullPointerException here means init has not been called yet.
            throw new IllegalStateException("Disk Cache Not initialized ");
        }
    }
    public void init() {
        diskCache = new FileCache(MoocApplication.getAppContext(),"jalnorioCache", maxCacheSize);
    }
    public boolean contains(String cache_key) {
        return diskCache.contains(cache_key);
    }


}

/*
 * Stores byte arrays on disk in a DiskLruCache, keyed by the hash code of a URL string, and reads
 * them back. The cache folder sits under the external cache directory when that storage is usable,
 * else under the internal one. put writes a whole array in one edit, contains tests for an entry,
 * and getStream opens its data.
 */
package com.jalnorio.readpen.cache;

import android.content.Context;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {
    private DiskLruCache diskCache;
    private static int bufferSize = 8192;

    public FileCache(Context context, String uniqueName, long diskCacheSize) {
        try {
            File dir = getDiskCacheDir(context, uniqueName);
            // One value per entry, at index 0. If opening fails the error is only printed and
            // diskCache stays null, so put does nothing, contains returns false and getStream
            // returns null.
            diskCache = DiskLruCache.open(dir, 1, 1, diskCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private File getDiskCacheDir(Context context, String uniqueName) {

        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        final File file = new File(cachePath + File.separator + uniqueName);
        if (!file.exists()) { //创建文件夹
            file.mkdirs();
        }
        return file;
    }

    /**
     * 一次性写入一个字节流
     *
     * @param data   字节流
     * @param editor 写入时的句柄
     * @return 数据为空或写入失败时返回 false，否则返回 true
     */
    private boolean writeBytes(byte[] data, DiskLruCache.Editor editor) throws IOException {
        if (data == null || data.length == 0) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
            out.write(data);
        } catch (Exception e) {
            // 写入失败时打印异常并返回 false，put 随即放弃这次写入
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                out.close();
            }
        }
        return true;
    }

    private String toKey(String url) {
        // Different URLs can share a key: "Aa" and "BB" both hash to 2112, so one would overwrite
        // the other.
        return String.valueOf(url.hashCode());
    }

    public void put(String url, byte[] data) {
        DiskLruCache.Editor editor = null;
        try {
            editor = diskCache.edit(toKey(url));
            // DiskLruCache returns null while another edit of this key is open; the write is then
            // skipped.
            if (editor == null) {
                return;
            }
            if (writeBytes(data, editor)) {
                diskCache.flush();
                editor.commit();
            } else {
                // Null, empty or failed writes abort the edit, leaving no partial entry.
                editor.abort();
            }
        } catch (Exception e) {
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (Exception e1) {
            }
        }
    }

    public boolean contains(String key) {
        DiskLruCache.Snapshot snapShot = null;
        try {
            snapShot = diskCache.get(toKey(key));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (snapShot != null) {
                snapShot.close();
            }
        }
        // Closing does not clear the reference, so this still tells whether get found an entry.
        return snapShot != null;
    }

    public FileInputStream getStream(String url) {
        InputStream stream = null;
        try {
            DiskLruCache.Snapshot snapShot = diskCache.get(toKey(url));
            if (snapShot != null) {
                stream = snapShot.getInputStream(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the key is missing or reading fails; the snapshot is not closed here, as the
        // returned stream still reads from it.
        return (FileInputStream) stream;
    }
}

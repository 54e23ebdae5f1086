/*
 * Implements Volley's ImageLoader.ImageCache on top of a DiskLruCache opened in a folder under
 * AppConstants.CACHE_ROOT, with one value per entry. putBitmap compresses a bitmap into an
 * editor's output stream and commits it. getBitmap reads a snapshot's stream back and decodes it.
 * Both methods turn the url into the entry key through hashKeyForDisk, so a write and a later read
 * for the same url reach the same entry. Failures are printed or swallowed instead of thrown, so
 * callers see a miss rather than an exception.
 */
package com.zaldevo.base.asyncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;
import com.zaldevo.imooc.logic.constant.AppConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Volley image cache that stores bitmaps as compressed entries in a DiskLruCache, keyed by the url's
 * hash code.
 */
public class DiskBitmapCache
implements ImageLoader.ImageCache {
    /**
     * Stays null when DiskLruCache.open fails in the constructor; getBitmap and putBitmap then end
     * in their own catch blocks.
     */
    private DiskLruCache diskCache;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 70;

    private static int bufferSize;

    static {
        bufferSize = 8192;
    }

    public DiskBitmapCache(Context context, String uniqueName, int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
        try {
            // Uses app version 1 and one value per entry, so index 0 is the only stream that
            // writeBitmap and getBitmap touch; diskCacheSize is the byte limit handed to
            // DiskLruCache.
            this.diskCache = DiskLruCache.open(this.getCacheDirectory(context, uniqueName), 1, 1, diskCacheSize);
            // These assignments run only after open succeeds; if open throws, the JPEG and 70
            // defaults stay in place.
            this.compressFormat = compressFormat;
            this.quality = quality;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getCacheDirectory(Context context, String uniqueName) {
        File cacheDir = null;
        try {
            // The path is the shared cache root plus uniqueName; a missing directory is created,
            // and the File is returned whether or not mkdirs succeeded.
            cacheDir = new File(AppConstants.CACHE_ROOT + File.separator + uniqueName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDir;
    }

    private boolean writeBitmap(Bitmap bitmap, DiskLruCache.Editor editor) throws IOException {
        OutputStream out = null;
        try {
            // Wraps value stream 0 in the shared 8192-byte buffer; the finally block closes it so
            // the data is written out before putBitmap commits the editor.
            out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
            bitmap.compress(this.compressFormat, this.quality, out);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (out != null) {
                out.close();
            }
        }
        return true;
    }

    // The disk cache key is the hash code of the url.
    private String hashKeyForDisk(String key) {
        return String.valueOf(key.hashCode());
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            // A null snapshot means no entry exists for the url's key, which leaves bitmap null as
            // a cache miss.
            DiskLruCache.Snapshot snapshot = this.diskCache.get(this.hashKeyForDisk(url));
            if (snapshot != null) {
                in = snapshot.getInputStream(0);
                bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in, bufferSize));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        DiskLruCache.Editor editor = null;
        try {
            // DiskLruCache returns a null editor while another edit on the same key is open, and
            // in that case nothing is written.
            editor = this.diskCache.edit(this.hashKeyForDisk(url));
            if (editor != null) {
                if (this.writeBitmap(bitmap, editor)) {
                    // The journal is flushed and the editor then committed, so getBitmap can find
                    // the entry afterwards.
                    this.diskCache.flush();
                    editor.commit();
                } else {
                    editor.abort();
                }
            }
        }
        catch (Exception e) {
            // On any failure the edit is aborted so the key is released for a later putBitmap.
            try {
                if (editor != null) {
                    editor.abort();
                }
            }
            catch (Exception ignored) {
            }
        }
    }
}

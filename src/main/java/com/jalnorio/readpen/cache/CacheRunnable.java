/*
 * Runs one cache task on its own thread: it downloads, stores the bytes in MediaCache under the
 * model's cache tag on success, then reports back to CacheManager.
 */
package com.jalnorio.readpen.cache;

import android.os.Process;

import com.zaldevo.base.log.LogUtil;

class CacheRunnable implements Runnable {
    final CacheManager manager;
    final CacheTask task;
    CacheRunnable(CacheManager manager, CacheTask task) {
        this.manager = manager;
        this.task = task;
    }
    @Override public void run() {
        Process.setThreadPriority(15);
        boolean downloaded = false;
        try {
        	downloaded = task.download();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (downloaded) {
            if (CacheManager.debug) {
                LogUtil.error("TAG", "添加到缓存" + task.model.createCacheTag());
            }
            MediaCache.getInstance().put(task.model.createCacheTag(), task.data);
            // The bytes are dropped from the task once MediaCache holds them, so the finished task
            // no longer keeps them in memory.
            task.data = null;
        }else {
            if (CacheManager.debug) {
                LogUtil.error("TAG", "下载" + task.model.createCacheTag() + "失败");
            }
        }
        // Called on success and failure alike, so the download slot is freed and queued items can
        // start.
        manager.onDownloadFinished(task);
    }
}

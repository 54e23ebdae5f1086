/*
 * Schedules background downloads of audio segments, running at most five at a time and queuing the
 * rest in waitList. preload first drops waiting items from another book or more than 100 numbers
 * away from the new list's first item, then starts what it can. Each worker thread calls
 * onDownloadFinished, which frees a slot and starts queued items. downloadingCount and waitList
 * are shared by these two synchronized entry points, and getWaitList hands out the live list
 * itself.
 */
package com.jalnorio.readpen.cache;

import android.text.TextUtils;

import com.zaldevo.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    static boolean debug = false;
    private List waitList = new ArrayList();
    private int downloadingCount;
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }
    private void removeDistantWaiting(DDBMediaPlayerModel main) {
        List<DDBMediaPlayerModel> clearWaits = new ArrayList();
        String mainBookCode = main.getBookCode();
        for (DDBMediaPlayerModel wait : (List<DDBMediaPlayerModel>) waitList) {
            if (!TextUtils.isEmpty(mainBookCode) && !mainBookCode.equals(wait.getBookCode())) { // 换了一本书，删除之前的等待预缓存
                clearWaits.add(wait);
                continue;
            }
            // Example: with main number 500, a waiting item numbered 650 (distance 150) is dropped
            // and one numbered 580 (distance 80) is kept.
            if (Math.abs(wait.getNumber() - main.getNumber()) > 100) { //码值差距超过一定范围删除
                clearWaits.add(wait);
                if (debug) {
                    LogUtil.error("TAG", "码值差距太大，移除 --- " + (Math.abs(wait.getNumber() - main.getNumber())));
                }
            }
        }
        if (clearWaits.size() > 0) {
            waitList.removeAll(clearWaits);
            if (debug) {
                LogUtil.error("TAG", "从等待预缓存队列移除数量：" + clearWaits.size());
            }
        }
    }
    /**
     * Example: with three downloads running and four ready items, two start and the count reaches
     * 5; the other two are queued if they came from preload, or left in place if already in
     * waitList.
     */
    private void startDownloads(List readyList, boolean fromWaitList) {
        List startedItems = new ArrayList();
        for (DDBMediaPlayerModel readyItem : (List<DDBMediaPlayerModel>) readyList) {
            if (downloadingCount < 5) {
                startThread(new DownloadTask(readyItem));
                downloadingCount++;
                startedItems.add(readyItem);
            } else {
                if (!fromWaitList) {
                    waitList.add(readyItem);
                }
            }
        }
        // Started items are removed after the loop, since removing them from waitList while
        // iterating it would throw ConcurrentModificationException.
        if (fromWaitList) {
            waitList.removeAll(startedItems);
        }
        if (debug) {
            LogUtil.error("TAG", "mWaitList 添加后大小为：" + waitList.size());
        }
    }
    private Thread startThread(CacheTask task) {
        Thread thread = new Thread(new CacheRunnable(CacheManager.this, task));
        thread.start();
        return thread;
    }

    public synchronized void onDownloadFinished(CacheTask task) {
        downloadingCount--;
        startDownloads(waitList, true);
        if (debug)
            LogUtil.error("TAG", "下载完成：" + task.model.createCacheTag() + "。剩余等待数量：" + waitList.size() + "。");
    }

    public synchronized void preload(List readList) {
        if (readList != null && readList.size() > 0) {
            DDBMediaPlayerModel main = (DDBMediaPlayerModel) (readList.get(0));
            removeDistantWaiting(main);
        }
        startDownloads(readList, false);
    }

    public List getWaitList() {
        return waitList;
    }

}

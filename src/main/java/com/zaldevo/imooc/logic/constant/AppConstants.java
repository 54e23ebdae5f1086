package com.zaldevo.imooc.logic.constant;

import android.content.Context;

import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.io.File;

/**
 * 全局常量：偏好键、广播、意图参数和缓存目录（目录由 init 计算）
 */
public class AppConstants {
    public static final String KEY_TOKEN = "token";
    public static final String REPORT_INFO_KEY = "report_info";

    public static final String SINGLE_IMAGE_PATH = "single_image_path";
    public static final String IMAGE_PATH_LIST = "image_path_list";

    public static final String ACTION_REFRESH_LIST = "com.zaldevo.action.refresh_list";
    public static final String ACTION_UPDATE_LIST = "com.zaldevo.action.update_list";
    public static final String ACTION_LOAD_EMPTY_LIST = "com.zaldevo.action.load_empty_list";

    /** 缓存根目录 */
    public static String CACHE_ROOT;
    /** 头像目录 */
    public static String HEAD_IMAGE_DIR;
    /** 点读音频缓存（MediaCache 的 jalnorioCache） */
    public static String CACHE_PATH;
    /** 图片缓存 */
    public static String TEMP_CACHE_PATH;
    public static String cachePath;
    public static String secondaryCachePath;

    public static void init() {
        Context context = MoocApplication.getAppContext();
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        CACHE_ROOT = root.getPath();
        HEAD_IMAGE_DIR = CACHE_ROOT + File.separator + "head";
        CACHE_PATH = CACHE_ROOT + File.separator + "jalnorioCache";
        TEMP_CACHE_PATH = context.getCacheDir().getPath();
        cachePath = CACHE_PATH;
        secondaryCachePath = TEMP_CACHE_PATH;
        AppConfig.bookCacheDir = CACHE_PATH;
        AppConfig.imageCacheDir = TEMP_CACHE_PATH;
    }
}

/*
 * Holds process-wide settings as mutable static fields that any class may read or change; nothing
 * here synchronizes access.
 */
package com.zaldevo.imooc.logic.util;

public class AppConfig {
    public static String userId = null;
    public static String[] selectedIds = new String[0];
    public static boolean offlineMode = false;
    public static String sessionToken = null;
    public static String deviceId = null;
    public static boolean autoLogin = true;
    /**
     * Read by ApiUrls when it is constructed, so it must be set first.
     */
    public static String serverHost = null;
    public static String pathSeparator = "/";
    public static String pathPrefix = "";
    public static boolean debugMode = false;
    public static String pathSuffix = "";
    public static String imageCacheDir = null;
    public static String bookCacheDir = null;
}

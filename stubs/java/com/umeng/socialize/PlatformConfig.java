/*
 * Each setter only stores its arguments in a static map under a platform name, replacing any
 * earlier entry for it.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's platform keys (com.umeng.socialize.PlatformConfig): keeps the
 * keys and FileProvider authorities the app registers for each platform.
 */
public class PlatformConfig {

    static final Map<String, String[]> KEYS = new HashMap<String, String[]>();
    static final Map<String, String> FILE_PROVIDERS = new HashMap<String, String>();

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    public static void setWXFileProvider(String authority) {
        FILE_PROVIDERS.put("weixin", authority);
    }

    public static void setSinaFileProvider(String authority) {
        FILE_PROVIDERS.put("sina", authority);
    }

    public static void setQQFileProvider(String authority) {
        FILE_PROVIDERS.put("qq", authority);
    }

    public static void setDingFileProvider(String authority) {
        FILE_PROVIDERS.put("ding", authority);
    }
}

package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the
 * platforms the app shares to or signs in with.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng's enum has more platforms, SINA among them.
     */
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}

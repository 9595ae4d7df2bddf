package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's settings (com.umeng.socialize.UMShareConfig).
 */
public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /** Whether getting the user's profile asks for authorisation again each time. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}

package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI). It links to no
 * platform client app, so no platform counts as installed. Signing in is a plain local service:
 * getPlatformInfo hands back an identity derived from this device (openid, unionid, name), and
 * deleteOauth has no stored grant to remove. Listeners are called on the main thread, after the
 * call returns, as the SDK does.
 */
public class UMShareAPI {

    /** The action codes that UMAuthListener receives. */
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        // getPlatformInfo never reads this config, so isNeedAuthOnGetUserInfo has no effect here;
        // in Umeng's SDK it makes each profile request authorise again.
        this.config = config;
    }

    /** No platform client can be reached through this stand-in, so this is always false. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(device)) {
            device = Build.FINGERPRINT;
        }
        // openid is per app, unionid the same for every app of this device, as on the platform.
        String openId = hex(context.getPackageName() + "/" + platform + "/" + device);
        String unionId = hex(platform + "/" + device);
        // Only openid, unionid and name are filled; Umeng's map also holds keys such as uid,
        // iconurl and gender, which read as null here.
        final Map<String, String> data = new HashMap<String, String>();
        data.put("openid", openId);
        data.put("unionid", unionId);
        data.put("name", "用户" + unionId.substring(0, 6));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** The stand-in starts no activity of its own, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The stand-in keeps no state that has to outlive the activity. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops the listeners not yet called. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    private static String hex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}

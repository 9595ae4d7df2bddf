package com.sobot.chat.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the Sobot SDK's request queue (com.sobot.chat.core.HttpUtils). There is no chat
 * server: the stand-in's answers are posted to the main thread under the caller's tag, and
 * {@link #cancelTag(Object)} drops the answers of that tag that have not been delivered yet.
 */
public class HttpUtils {

    private static HttpUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /** Delivers {@code answer} on the main thread unless {@code tag} is cancelled first. */
    public void post(Object tag, Runnable answer) {
        handler.postAtTime(answer, tag, SystemClock.uptimeMillis());
    }

    public void cancelTag(Object tag) {
        if (tag != null) {
            handler.removeCallbacksAndMessages(tag);
        }
    }
}

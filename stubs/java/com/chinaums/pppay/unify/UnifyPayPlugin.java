package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the chinaums unified-pay plugin (com.chinaums.pppay.unify.UnifyPayPlugin). Billing:
 * no wallet app can be reached from here, so every request answers unpaid: the listener gets
 * result code {@link #CODE_CANCELLED} ("1000") with its text, on the main thread. Only a test may
 * make the next request answer paid ({@link #CODE_PAID}, "0000") through
 * {@link #setNextResult(String, String)}; the app never calls it.
 */
public class UnifyPayPlugin {

    public static final String CODE_PAID = "0000";
    public static final String CODE_CANCELLED = "1000";
    private static final String INFO_CANCELLED = "支付取消，未付款";

    private static UnifyPayPlugin instance;
    private static String nextCode;
    private static String nextInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /**
     * The request's fields are never read, unlike in the real plugin, which uses them to pay; the
     * answer depends only on setNextResult, and with no listener set it is dropped.
     */
    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        final String info;
        synchronized (UnifyPayPlugin.class) {
            code = nextCode != null ? nextCode : CODE_CANCELLED;
            info = nextCode != null ? nextInfo : INFO_CANCELLED;
            nextCode = null;
            nextInfo = null;
        }
        final UnifyPayListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onResult(code, info);
            }
        });
    }

    /** For tests only: the result the next sendPayRequest answers; later ones answer unpaid again. */
    public static synchronized void setNextResult(String resultCode, String resultInfo) {
        nextCode = resultCode;
        nextInfo = resultInfo;
    }
}

/*
 * Sends the device's push id to the mall server. It first checks for a logged-in user, then asks
 * the push SDK for the registration id, and only when both exist sends the id through
 * API.bindJiGuang. The callbacks only log the outcome, so a failed bind is not retried until the
 * next call.
 */
package com.fenvavex.mall.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.socks.library.KLog;

/**
 * Push registration with the mall server.
 */
public class JPushUtils {

    /**
     * Log tag for both outcomes of the bind.
     */
    private static final String TAG = "JPushUtils";

    /**
     * Registers this device's push registration id for the logged-in user, so the server can push
     * to it. Does nothing without a logged-in user or before push has given the device an id;
     * StartActivity calls it again on every login.
     */
    public static void bindJiGuang(Context context) {
        if (!UserDataCenter.isLogin(context)) {
            return;
        }
        String registrationID = JPushInterface.getRegistrationID(context);
        // The SDK gives an empty id until the device is registered for push; the bind is then
        // skipped until the next call.
        if (TextUtils.isEmpty(registrationID)) {
            return;
        }
        // The callback captures registrationID, so its log names the id that was actually sent.
        API.bindJiGuang(registrationID, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                KLog.d(TAG, "bound " + registrationID);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // Only logs the code and message; the caller learns nothing of the failure.
                KLog.d(TAG, "bind failed: " + strMsg + "(" + errorNo + ")");
            }
        });
    }
}

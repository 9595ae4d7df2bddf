package com.sobot.chat.core.channel;

import android.content.Context;

import com.sobot.chat.api.ZhiChiApi;

/**
 * Stand-in for the Sobot SDK's message manager (com.sobot.chat.core.channel.SobotMsgManager): hands
 * out the server-call object.
 */
public class SobotMsgManager {

    private static SobotMsgManager instance;

    private final ZhiChiApi zhiChiApi = new ZhiChiApi();

    private SobotMsgManager() {
    }

    public static synchronized SobotMsgManager getInstance(Context context) {
        if (instance == null) {
            instance = new SobotMsgManager();
        }
        return instance;
    }

    public ZhiChiApi getZhiChiApi() {
        return zhiChiApi;
    }
}

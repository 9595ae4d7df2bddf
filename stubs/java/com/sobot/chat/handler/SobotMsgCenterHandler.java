package com.sobot.chat.handler;

import android.content.Context;

import com.sobot.chat.api.model.SobotMsgCenterModel;
import com.sobot.chat.core.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sobot SDK's message-centre loader (com.sobot.chat.handler.SobotMsgCenterHandler).
 * There is no chat server and so no conversation: the list comes back empty through
 * onAllDataSuccess, on the main thread, unless {@code cancelTag} is cancelled first (HttpUtils).
 */
public class SobotMsgCenterHandler {

    /** Receives the message-centre list: first what is stored on the device, then the full list. */
    public interface SobotMsgCenterCallBack {

        void onLocalDataSuccess(List<SobotMsgCenterModel> list);

        void onAllDataSuccess(List<SobotMsgCenterModel> list);
    }

    public static void getMsgCenterAllData(Object cancelTag, Context context, String partnerid,
                                           final SobotMsgCenterCallBack callBack) {
        HttpUtils.getInstance().post(cancelTag, new Runnable() {
            @Override
            public void run() {
                callBack.onAllDataSuccess(new ArrayList<SobotMsgCenterModel>());
            }
        });
    }
}

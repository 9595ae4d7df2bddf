package com.sobot.chat.api;

import com.sobot.chat.api.model.SobotMsgCenterModel;
import com.sobot.chat.core.HttpUtils;
import com.sobot.network.http.callback.StringResultCallBack;

/**
 * Stand-in for the Sobot SDK's server calls (com.sobot.chat.api.ZhiChiApi). There is no chat
 * server and the message centre lives on this device only, so removing a conversation always
 * succeeds and answers the removed entry.
 */
public class ZhiChiApi {

    public void removeMerchant(Object cancelTag, String platformUnionCode, String partnerid,
                               final SobotMsgCenterModel model, final StringResultCallBack<SobotMsgCenterModel> callBack) {
        HttpUtils.getInstance().post(cancelTag, new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(model);
            }
        });
    }
}

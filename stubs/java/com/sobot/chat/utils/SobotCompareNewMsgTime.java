package com.sobot.chat.utils;

import com.sobot.chat.api.model.SobotMsgCenterModel;

import java.util.Comparator;

/**
 * Stand-in for the Sobot SDK's message-centre order (com.sobot.chat.utils.SobotCompareNewMsgTime):
 * the conversation with the newest last message first; entries without a readable time go last.
 */
public class SobotCompareNewMsgTime implements Comparator<SobotMsgCenterModel> {

    @Override
    public int compare(SobotMsgCenterModel a, SobotMsgCenterModel b) {
        return Long.compare(time(b), time(a));
    }

    private static long time(SobotMsgCenterModel model) {
        try {
            return DateUtil.toMillis(model.getLastDate());
        } catch (IllegalArgumentException e) {
            return Long.MIN_VALUE;
        }
    }
}

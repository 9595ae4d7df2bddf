package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

/**
 * Stand-in for the Sobot chat SDK's older entry point (com.sobot.chat.SobotApi): starting a chat
 * is the same as ZCSobotApi.openZCChat.
 */
public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
        ZCSobotApi.openZCChat(context, information);
    }
}

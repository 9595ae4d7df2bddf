package com.sobot.chat.listener;

import android.content.Context;

import com.sobot.chat.api.model.Information;

/**
 * Stand-in for the Sobot SDK's conversation-list hook (com.sobot.chat.listener.SobotConversationListCallback):
 * an app that sets one opens a merchant's chat itself.
 */
public interface SobotConversationListCallback {

    void onConversationInit(Context context, Information info);
}

package com.sobot.chat.utils;

import com.sobot.chat.listener.NewHyperlinkListener;
import com.sobot.chat.listener.SobotConversationListCallback;

/**
 * Stand-in for the Sobot SDK's global hooks (com.sobot.chat.utils.SobotOption).
 */
public class SobotOption {

    /** Set by the app to open a merchant's chat itself; null by default. */
    public static SobotConversationListCallback sobotConversationListCallback;

    /** Set through ZCSobotApi.setNewHyperlinkListener. */
    public static NewHyperlinkListener newHyperlinkListener;
}

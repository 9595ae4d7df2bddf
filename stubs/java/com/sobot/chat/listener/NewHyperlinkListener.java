package com.sobot.chat.listener;

import android.content.Context;

/**
 * Stand-in for the Sobot SDK's link callback (com.sobot.chat.listener.NewHyperlinkListener): the
 * app may take over a link, e-mail address or phone number tapped in a chat by returning true.
 */
public interface NewHyperlinkListener {

    boolean onUrlClick(Context context, String url);

    boolean onEmailClick(Context context, String email);

    boolean onPhoneClick(Context context, String phoneNum);
}

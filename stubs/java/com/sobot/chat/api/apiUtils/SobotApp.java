package com.sobot.chat.api.apiUtils;

import android.content.Context;

/**
 * Stand-in for the Sobot SDK's application holder (com.sobot.chat.api.apiUtils.SobotApp): the
 * application context given to ZCSobotApi.initSobotSDK.
 */
public class SobotApp {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}

package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.utils.SobotOption;

/**
 * Stand-in for the Sobot customer-service chat SDK's entry point (com.sobot.chat.ZCSobotApi). There
 * is no chat server here: init keeps the app key and platform code in the SDK's settings, opening
 * a chat keeps its visitor as the current user and shows no chat, and logging out forgets that
 * user. Every call returns at once.
 */
public class ZCSobotApi {

    static final String KEY_APPKEY = "sobot_appkey";
    static final String KEY_PLATFORM_UNIONCODE = "sobot_platform_unioncode";
    static final String KEY_PARTNERID = "sobot_partnerid";

    private static int switchMarkStatus;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        SobotApp.setApplicationContext(context);
        SharedPreferencesUtil.saveStringData(context, KEY_APPKEY, appkey);
        SharedPreferencesUtil.saveStringData(context, KEY_PARTNERID, partnerid);
    }

    public static void initPlatformUnion(Context context, String platformUnionCode, String platformSecretkey) {
        SharedPreferencesUtil.saveStringData(context, KEY_PLATFORM_UNIONCODE, platformUnionCode);
    }

    /** Turns the switch {@code mark} (a bit) on or off. */
    public static void setSwitchMarkStatus(int mark, boolean on) {
        // The bits are only kept in this field in this stub, and nothing reads them; in the Sobot
        // SDK they switch options of its chat screens.
        switchMarkStatus = on ? switchMarkStatus | mark : switchMarkStatus & ~mark;
    }

    public static void setNewHyperlinkListener(NewHyperlinkListener listener) {
        SobotOption.newHyperlinkListener = listener;
    }

    public static void openZCChat(Context context, Information information) {
        SharedPreferencesUtil.saveStringData(context, KEY_PARTNERID, information.getPartnerid());
    }

    public static void outCurrentUserZCLibInfo(Context context) {
        SharedPreferencesUtil.removeKey(context, KEY_PARTNERID);
    }
}

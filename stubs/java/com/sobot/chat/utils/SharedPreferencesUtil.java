package com.sobot.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Sobot SDK's settings store (com.sobot.chat.utils.SharedPreferencesUtil): the
 * SDK's values in the app's preferences file "sobot_config".
 */
public class SharedPreferencesUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sobot_config", Context.MODE_PRIVATE);
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}

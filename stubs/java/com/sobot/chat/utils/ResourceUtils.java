package com.sobot.chat.utils;

import android.content.Context;

/**
 * Stand-in for the Sobot SDK's resource lookup (com.sobot.chat.utils.ResourceUtils): finds the
 * app's own resources by type and name.
 */
public class ResourceUtils {

    /** The id of resource {@code name} of {@code type} ("layout", "id", "drawable" ...), 0 if none. */
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The string resource {@code name}, or "" when the app has none. */
    public static String getResString(Context context, String name) {
        int id = getIdByName(context, "string", name);
        return id == 0 ? "" : context.getString(id);
    }
}

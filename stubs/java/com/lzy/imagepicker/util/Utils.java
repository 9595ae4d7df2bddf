package com.lzy.imagepicker.util;

import android.content.Context;

/**
 * Stand-in for ImagePicker's helpers (com.lzy.imagepicker.util.Utils).
 */
public class Utils {

    private Utils() {
    }

    /** Height of the system status bar in pixels, 0 where the system has none. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

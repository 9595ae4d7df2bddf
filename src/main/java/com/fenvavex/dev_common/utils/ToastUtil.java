/*
 * Every method funnels into show, which builds and shows a toast with Toast.makeText; resource ids
 * are turned into text first with getString.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast with the given text or string resource.
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // An unknown id makes getString throw Resources.NotFoundException.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void show(Context context, CharSequence message, int duration) {
        // Toasts must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }
}

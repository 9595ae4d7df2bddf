/*
 * Copies a string to the system clipboard as a plain-text clip, replacing whatever was there.
 */
package com.fenvavex.dev_common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtil {

    public static void setClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is null; only the text is given.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}

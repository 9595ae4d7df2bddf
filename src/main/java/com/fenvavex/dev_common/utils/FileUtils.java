/*
 * Opens the system file chooser, whose result comes back to the activity's onActivityResult under
 * FILE_SELECT_CODE, and turns a returned URI into a path where possible. getUriPath reads file
 * URIs directly and asks the content resolver for the DATA column of content URIs.
 */
package com.fenvavex.dev_common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picking a file and finding its path.
 */
public class FileUtils {
    /** The request code the chosen file comes back with in onActivityResult. */
    public static final int FILE_SELECT_CODE = 1000;

    /**
     * Opens the system chooser for any openable file; the result returns to the activity with
     * FILE_SELECT_CODE.
     */
    public static void showFileChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // Limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_SELECT_CODE);
    }

    /**
     * The file system path of a file: or content: URI, or null when the provider does not give
     * one.
     */
    public static String getUriPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // -1 when the provider has no DATA column, so the lookup falls through to
                    // null.
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // moveToFirst is false on an empty result, which also ends in null.
                    if (column >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(column);
                    }
                } finally {
                    // Runs before the return above takes effect, so the cursor is closed on every
                    // path.
                    cursor.close();
                }
            }
        }
        return null;
    }
}

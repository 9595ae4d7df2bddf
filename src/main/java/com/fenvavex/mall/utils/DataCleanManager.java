/*
 * Measures and empties the app's cache folders. Both public methods check the external storage
 * state, so the external folder is touched only while it is mounted. Each then recurses through
 * the folders with getFolderSize or deleteContents. A null or missing folder counts as zero bytes
 * and is skipped when clearing.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清理: the app's internal cache folder and, while external storage is mounted, its
 * external cache folder.
 */
public class DataCleanManager {

    /**
     * The size of both cache folders as text, see {@link #getFormatSize(double)}.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth first, so a child folder is emptied before its own delete, because a folder that
     * still holds files cannot be deleted. The starting folder is only emptied. A folder whose
     * listing fails (returns null) is left as it is.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Total length of the files under a folder; a missing folder counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder cannot be read, and such a folder adds nothing to
        // the size.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Less than 1 KB shows "0K"; larger sizes show the largest unit (KB, MB, GB, TB) that is at
     * least 1, rounded half up to two places, e.g. 1536 bytes gives "1.50KB".
     */
    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int unit = 0;
        // Stops at TB, so sizes beyond 1024 TB stay in TB. For example, 3,145,728 bytes is 3072
        // KB, then 3 MB, shown as "3.00MB".
        while (unit < units.length - 1 && value >= 1024) {
            value /= 1024;
            unit++;
        }
        // Goes through Double.toString first, so rounding works on the shortest decimal text.
        // 1.005 gives "1.01", whereas BigDecimal(double) would hold 1.00499... and give "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}

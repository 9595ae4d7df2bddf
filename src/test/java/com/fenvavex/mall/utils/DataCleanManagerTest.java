/*
 * Checks DataCleanManager's size text and clearing over the internal cache folder and the external
 * one, which Robolectric provides only once external storage is reported as mounted. The size is
 * the sum of both folders, sub-folders included, and the text changes unit: under one KB it reads
 * 0K, then KB with two decimals, then MB. The test clears first, so the sums below count only the
 * files written here.
 */
package com.fenvavex.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    private static void write(File file, int bytes) throws IOException {
        // mkdirs creates sub-folders such as img before the file is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void measuresAndClearsTheCacheFolders() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        DataCleanManager.clearAllCache(context);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));

        write(new File(context.getCacheDir(), "a.bin"), 1000);
        // 1000 bytes is under 1024, so it still reads as 0K.
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));

        // Files in sub-folders and in the external cache count too: 1000 + 536 bytes = 1.50KB.
        write(new File(context.getCacheDir(), "img/b.bin"), 300);
        write(new File(context.getExternalCacheDir(), "c.bin"), 236);
        // 1000 + 300 + 236 = 1536 bytes, and 1536 / 1024 = 1.5, shown as 1.50KB.
        assertEquals("1.50KB", DataCleanManager.getTotalCacheSize(context));

        write(new File(context.getCacheDir(), "big.bin"), 3 * 1024 * 1024);
        // The total is 3 × 1048576 + 1536 bytes, about 3.0015 MB, which shows as 3.00MB with two
        // decimals.
        assertEquals("3.00MB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));
        // Clearing removes the contents but keeps the cache folder itself.
        assertTrue(context.getCacheDir().isDirectory());
    }
}

/*
 * Saves a Bitmap or raw bytes to a file and returns the written path. The Bitmap overloads
 * compress to JPEG at quality 100 and pass the bytes to the byte-array overload. That overload
 * falls back to a per-day folder under external storage and creates any missing directories. It
 * swallows failures and reports them only by returning an empty string.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：文件保存工具类
 */
public class FileUtil {

    /**
     * 保存文件
     */
    public static String saveFile(Context context, String fileName, Bitmap bmp) {
        // An empty filePath makes the byte-array overload use its default dated folder.
        return saveFile(context, "", fileName, bmp);
    }

    /**
     * 保存文件
     *
     * @param filePath 文件保存路径
     */
    public static String saveFile(Context context, String filePath, String fileName, Bitmap bmp) {
        return saveFile(context, filePath, fileName, bitmapToBytes(bmp));
    }

    public static byte[] bitmapToBytes(Bitmap bmp) {
        byte[] data;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        data = out.toByteArray();
        return data;
    }

    /**
     * 保存文件，失败时返回空字符串
     */
    public static String saveFile(Context context, String filePath, String fileName, byte[] data) {
        String fullFileName = "";
        String IMAGES_FOLDER_NAME = "BXT_SetPic";
        // The eight-digit yyyyMMdd stamp gives each calendar day its own default folder.
        String month = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        FileOutputStream fos = null;
        try {
            if (filePath == null || filePath.trim().length() == 0) {
                filePath = Environment.getExternalStorageDirectory()
                        + "/" + IMAGES_FOLDER_NAME + "/" + month + "/";
            }

            File file = new File(filePath);
            if (!file.exists()) {
                // If the folders cannot be created, the FileOutputStream constructor throws, and
                // the catch leaves the result as an empty string.
                file.mkdirs();
            }

            String path = new File(filePath, "" + fileName).getPath();
            fos = new FileOutputStream(new File(filePath, "" + fileName));
            fos.write(data);
            fos.close();
            // The path is recorded only after a successful write, so any exception returns "". The
            // finally block closes the stream again, which has no effect after a normal close.
            fullFileName = path;
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return fullFileName;
    }
}

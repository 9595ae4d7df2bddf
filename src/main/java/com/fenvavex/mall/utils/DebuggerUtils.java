/*
 * Watches the running app for debugging and exits through ActManager when it finds any. It first
 * checks once whether the app is built as debuggable. It then starts a background thread named
 * "SafeGuardThread" that polls every 300 ms for an attached debugger and for a non-zero TracerPid
 * in the process's /proc status file. The thread loop has no exit condition, so each call to
 * checkDebuggableInNotDebugModel starts another polling thread that runs for the life of the
 * process.
 */
package com.fenvavex.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class DebuggerUtils {

    public static boolean isDebuggable(Context context) {
        try {
            // Any exception while reading the flags is swallowed and treated as not debuggable.
            return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    /**
     * 动态检测防止二次调试功能
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        // 通常申请一个线程在后台作用于持续进行检测 多个手段多方式进行检测
        //  1、Manifest文件是否设置debuggable 该Flag意味着APK可以被调试

        //  2、Native方面是TracerPid值作为检测的一个手段
        if (isDebuggable(context)) {
            Log.e("防止被动态调试", "已被动态调试");
            ActManager.Instance().exitApp(1);
        }

        // The debuggable check does not stop this thread from starting. An InterruptedException
        // only prints a trace, and the loop then continues, so interrupting the thread does not
        // end it.
        new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(300);
                    // 直接调用Android提供的api
                    if (Debug.isDebuggerConnected()) {
                        Log.e("防止被动态调试", "有调试器连接");
                        ActManager.Instance().exitApp(1);
                    }
                    if (isUnderTraced()) {
                        //进程已经被跟踪了
                        Log.e("防止被动态调试", "被其他进程跟踪0");
                        ActManager.Instance().exitApp(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, "SafeGuardThread").start();
    }

    private static boolean isUnderTraced() {
        // Each status line has the form "Key:\tValue". For "TracerPid:\t1234" the split gives two
        // parts, and any non-zero id means another process is tracing this one.
        String fileName = String.format(Locale.US, "/proc/%d/status", Process.myPid());
        File file = new File(fileName);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] arr = line.split(":");
                    if (arr.length == 2 && Integer.parseInt(arr[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            // An unreadable file or a non-numeric value ends up here, and the method reports
            // false.
            e.printStackTrace();
        }
        return false;
    }
}

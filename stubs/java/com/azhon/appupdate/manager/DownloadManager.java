package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for AppUpdate's download manager (com.azhon.appupdate.manager.DownloadManager): hands
 * the APK address to the platform DownloadManager, saving it under the app's external
 * Download folder as config.apkName, polls its progress every half second and reports it to the listener
 * on the main thread. When the file is complete it is offered to the system installer.
 */
public class DownloadManager {

    private static final long POLL_MS = 500;
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Builder config;
    private final Activity activity;
    private final OnDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        config = builder;
        activity = builder.activity;
        listener = builder.listener;
    }

    /** Starts the download; may be called from any thread. */
    public void download() {
        // Unlike AppUpdate, which downloads through its own service, the platform DownloadManager
        // does the transfer here, so the file may keep coming while polling has stopped with the
        // process.
        final android.app.DownloadManager system =
                (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), config.apkName);
        if (apk.exists()) {
            apk.delete();
        }
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(config.apkUrl))
                .setTitle(config.apkVersionName)
                .setDescription(config.apkDescription)
                .setMimeType(APK_MIME)
                .setNotificationVisibility(config.showNotification
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, config.apkName);
        final long id = system.enqueue(request);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (config.showBgdToast) {
                    Toast.makeText(activity, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                }
                poll(system, id, apk);
            }
        });
    }

    private void poll(final android.app.DownloadManager system, final long id, final File apk) {
        Cursor cursor = system.query(new android.app.DownloadManager.Query().setFilterById(id));
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            if (listener != null) {
                listener.error(new IOException("download " + id + " is gone"));
            }
            return;
        }
        int status = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
        // The platform reports -1 for the total size until it is known, so progress goes to the
        // listener only once the size is positive.
        int total = (int) cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        int soFar = (int) cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int reason = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_REASON));
        cursor.close();
        if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
            if (listener != null) {
                listener.downloading(total, total);
                listener.done(apk);
            }
            install(system.getUriForDownloadedFile(id));
        } else if (status == android.app.DownloadManager.STATUS_FAILED) {
            if (listener != null) {
                listener.error(new IOException("download failed, reason " + reason));
            }
        } else {
            if (listener != null && total > 0) {
                listener.downloading(total, soFar);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    poll(system, id, apk);
                }
            }, POLL_MS);
        }
    }

    private void install(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static class Builder {

        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private boolean forcedUpgrade;
        private String apkVersionName;
        private String apkSize;
        private String apkDescription;
        private boolean showNotification;
        private boolean showBgdToast;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** The notification icon; the platform DownloadManager shows its own. */
        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        /** The app's own dialog enforces a forced upgrade; kept for it. */
        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        /** Whether a toast says that the download goes on in the background. */
        public Builder showBgdToast(boolean showBgdToast) {
            this.showBgdToast = showBgdToast;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}

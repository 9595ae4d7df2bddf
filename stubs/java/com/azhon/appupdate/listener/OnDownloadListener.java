package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Stand-in for AppUpdate's download callback (com.azhon.appupdate.listener.OnDownloadListener).
 * Called on the main thread.
 */
public interface OnDownloadListener {

    /** {@code progress} of {@code max} bytes are downloaded. */
    void downloading(int max, int progress);

    /** The download finished into {@code apk}. */
    void done(File apk);

    /** The download failed. */
    void error(Throwable e);
}

package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Stand-in for AppUpdate's listener adapter (com.azhon.appupdate.listener.OnDownloadListenerAdapter):
 * every callback does nothing until overridden.
 */
public abstract class OnDownloadListenerAdapter implements OnDownloadListener {

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void error(Throwable e) {
    }
}

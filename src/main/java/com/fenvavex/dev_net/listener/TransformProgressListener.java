package com.fenvavex.dev_net.listener;

/**
 * 上传下载进度的监听器
 */

public interface TransformProgressListener {
    /**
     * @param current 当前的上传或者下载的进度值
     * @param total   上传或者下载的总文件大小
     * @param done    是否当前的动作已经全部完成，true 为表示当前的上传或者下载动作完成
     */
    void onProgress(long current, long total, boolean done);

    /**
     * 当前的上传或者下载动作失败
     *
     * @param msg
     */
    void onFailed(String msg);
}

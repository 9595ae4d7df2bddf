package com.fenvavex.dev_net.callback;

/**
 * Result of a file upload.
 */
public interface FileResponseResult {

    /**
     * @param result the server's reply body as sent (JSON)
     */
    void onSuccess(String result);

    /**
     * @param message why the upload failed
     */
    void onFailure(String message);
}

package com.sobot.network.http.callback;

/**
 * Stand-in for the Sobot SDK's request callback (com.sobot.network.http.callback.StringResultCallBack).
 */
public interface StringResultCallBack<T> {

    void onSuccess(T result);

    void onFailure(Exception e, String message);
}

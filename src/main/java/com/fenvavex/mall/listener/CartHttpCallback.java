/*
 * Two-way result contract for cart requests. A failure carries the code as a string, so callers
 * compare strings such as "-2" rather than numbers.
 */
package com.fenvavex.mall.listener;

import org.json.JSONObject;

/**
 * Callback of API.getCart and API.changeCartNums, called on the main thread: the whole reply
 * object when its return_code is "0", otherwise the code and message ("-2" when the server could
 * not be reached or the reply was not JSON).
 */
public interface CartHttpCallback {

    void onSuccess(JSONObject data);

    void onFailure(String errorCode, String msg);
}

/*
 * Sends the customer login request: puts mobile, customer type and the password passed through
 * HexUtil.getEncryptedPwd into a map, then posts it to "customerToLogin" through HttpManager.
 */
package com.fenvavex.mall.api;

import com.fenvavex.dev_common.utils.HexUtil;
import com.fenvavex.dev_net.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginApi {
    public static void customerToLogin(String customerType, String mobile, String password, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("customerType", customerType);
        map.put("password", HexUtil.getEncryptedPwd(password));
        HttpManager.post("customerToLogin", map, callback);
    }
}

/*
 * Reads every HTTP response passing through the OkHttp chain and, when its JSON body carries the
 * expired-login return code, logs in again with the account details cached in QWStorage. A
 * successful re-login stores the new token, session and customer in UserDataCenter and updates the
 * cart count. A failed one posts an EventBus event and opens LoginActivity. The response is always
 * returned unchanged, so the caller whose request triggered the re-login still receives the
 * original expired-login reply.
 */
package com.fenvavex.mall.api;

import android.content.Context;
import android.content.Intent;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.mine.MineFragment;
import com.socks.library.KLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *     登录拦截器
 *     登录失效时自动重新登录
 */

public class LoginInterceptor implements Interceptor {

    private Context mContext;

    private static final String TAG = "LoginInterceptor";

    public LoginInterceptor(Context context) {
        super();
        mContext = context;
    }

    /**
     * The body field and value that mark an expired login: a JSON body whose "return_code" equals
     * the string "51" starts the automatic re-login.
     */
    private static final String refreLoginState = "return_code";
    private static final String refreLoginCode = "51";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 1.请求结果
        Request request = chain.request();
        Response response = chain.proceed(request);
        //2.解析结果，判断是那种类型响应
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Buffers the whole body and reads a clone of that buffer, so the bytes are not consumed
        // and the returned response can still be read further down the chain.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String s =  buffer.clone().readString(Charset.defaultCharset());
        //处理字符串
        JSONObject json = null;
        // A body that is not a JSON object, such as an empty or HTML reply, leaves json null, so
        // the response passes through with no re-login.
        try {
            json = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       if (json != null) {
            if (refreLoginCode.equals(json.optString(refreLoginState))) {
                //实现自动登录，获取缓存的账号密码进行重新登录
                KLog.d(TAG, "--->登录失效，自动重新登录");
                // Overwrites the cached user model with a fresh UserModel before logging in again.
                UserModel model = new UserModel();
                QWStorage.setObjectValue(HttpManager.mContext, "userModel", model);

                // Missing cached values fall back to empty strings rather than skipping the login
                // request.
                API.customerToLogin(QWStorage.getStringValue(HttpManager.mContext, "customerType", ""),
                        QWStorage.getStringValue(HttpManager.mContext, "tel", ""),
                        QWStorage.getStringValue(HttpManager.mContext, "pwd", ""),
                        new CommonCallback<UserResponse>() {
                            @Override
                            public void onSuccess(UserResponse response0) {
                                KLog.d("HttpCallback", "--->完成二次请求");
                                // Only a response that StringUtils.isEmpty treats as non-empty
                                // updates the stored user info and cart count; otherwise a short
                                // toast is shown.
                                if (!StringUtils.isEmpty(response0)) {
                                    UserDataCenter.setUserInfo(
                                            HttpManager.mContext,
                                            response0.getToken(),
                                            response0.getSessionId(),
                                            response0.getCustomer());
                                    CartNumUtil.setCartNum(HttpManager.mContext, response0.getCartCount());
                                } else {
                                    ToastUtil.showShort(HttpManager.mContext, "userInfo is empty");
                                }
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                KLog.d("HttpCallback", "--->自动登录失败");

                                // Posts a PublicEvent tagged with MineFragment.TAG, and the login
                                // screen receives the same tag as its "loginContext" extra.
                                EventBus.getDefault().post(new PublicEvent(MineFragment.TAG));
                                Intent intent = new Intent(HttpManager.mContext, LoginActivity.class);
                                intent.putExtra("loginContext", MineFragment.TAG);
                                // NEW_TASK allows the activity to start from a context that is not
                                // an Activity; CLEAR_TOP closes any activities above an existing
                                // LoginActivity in the task instead of stacking another.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                HttpManager.mContext.startActivity(intent);
                            }
                        }
                );

            }
        }

        return response;
    }
}

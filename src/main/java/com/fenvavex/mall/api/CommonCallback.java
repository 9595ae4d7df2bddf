/*
 * Adapts HttpCallback to two abstract hooks, onSuccess and onFailure, that subclasses implement. A
 * resolved MKBaseResponse counts as success only when its return_code is "0". Any other code,
 * together with its message, goes through onFailed, and other response types go straight to
 * onSuccess. Network, data, server and unknown errors all end in onFailure with code "-2". Every
 * toast and storage read uses the static HttpManager.mContext.
 */
package com.fenvavex.mall.api;

import com.fenvavex.dev_business.model.UserResponse;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_common.utils.CartNumUtil;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.callback.HttpCallback;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.google.gson.Gson;
import com.socks.library.KLog;

public abstract class CommonCallback<T> extends HttpCallback<T>{

    @Override
    public void onResolve(T t) {
        if (t instanceof MKBaseResponse) {//由于有的接口不对所有字段进行封装，根字段没有return_code,因此得分开处理
            MKBaseResponse baseResponse = (MKBaseResponse) t;
            if("0".equals(baseResponse.getReturn_code())){
                // Only successful base responses are logged as JSON before onSuccess runs.
                KLog.json("onSuccess return json====>", new Gson().toJson(baseResponse));
                onSuccess(t);
            }else{
                onFailed(baseResponse.getReturn_code(), baseResponse.getMessage());
            }
        } else{
            onSuccess(t);
        }
    }

    @Override
    public void onFailed(String errorNo, String strMsg) {
        // enableShowToast returns false unless a subclass overrides it, so by default the message
        // reaches only onFailure.
        if(enableShowToast()){
            ToastUtil.showShort(HttpManager.mContext, strMsg);
        }
        onFailure(errorNo,strMsg);
    }

    /**
     * 用户无效的时候回调，默认使用本地保存的账号信息重新登录
     * 如果子类不覆盖此方法就使用基类的默认实现,
     * 如果复写此方法，就在复写的方法中处理相应的的逻辑,比如退出登陆等等
     * @param errorMsg
     */
    public void onInvalid(String errorMsg){
        // Logs in again using customerType, tel and pwd read from QWStorage, each defaulting to
        // "". On success it stores the token, session id, customer and cart count. A failed
        // re-login is ignored.
        LoginApi.customerToLogin(QWStorage.getStringValue(HttpManager.mContext,"customerType",""),
                QWStorage.getStringValue(HttpManager.mContext, "tel", ""), QWStorage.getStringValue(HttpManager.mContext, "pwd", ""), new CommonCallback<UserResponse>() {
                    @Override
                    public void onSuccess(UserResponse response) {
                        if(!StringUtils.isEmpty(response)) {
                            UserDataCenter.setUserInfo(HttpManager.mContext, response.getToken(), response.getSessionId(), response.getCustomer());
                            CartNumUtil.setCartNum(HttpManager.mContext,response.getCartCount());
                        } else
                            ToastUtil.showShort(HttpManager.mContext,"userInfo is empty");
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                    }
                });
    }

    @Override
    public void showNetworkException(String errorNo, String strMsg) {
        ToastUtil.showShort(HttpManager.mContext, "请求服务器超时请重试");
        // The fixed code "-2" separates these client-side errors from server return codes, which
        // arrive through onFailed.
        onFailure("-2", "请求服务器超时请重试");
    }

    @Override
    public void showDataException(String errorNo, String strMsg) {
        ToastUtil.showShort(HttpManager.mContext, "客户端开小差了,攻城狮正在修复中");
        onFailure("-2", "客户端开小差了,攻城狮正在修复中");
    }

    @Override
    public void showServerException(String errorNo, String strMsg) {
        ToastUtil.showShort(HttpManager.mContext, "服务器开小差了,攻城狮正在修复中");
        onFailure("-2", "服务器开小差了,攻城狮正在修复中");
    }

    /**
     * 默认未知错误信息不显示,因为业务出现错误要对业务进一步处理的，例如登陆页面登陆失败的页面要有提示
     * @param errorNo
     * @param strMsg
     */
    @Override
    public void showUnknownException(String errorNo, String strMsg) {
        if(enableShowToast()){
            ToastUtil.showShort(HttpManager.mContext, strMsg);
        }
        onFailure("-2", strMsg);
    }

    public boolean enableShowToast() {
        return false;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String errorNo, String strMsg);

}

/*
 * Offers static payment entry points and a shared Handler that turns a payment result into a
 * toast. toAliPay starts a background thread running the given runnable, and toWechatPay takes the
 * signed order info and a flag. Result toasts use the static ACTIVITY field as their context.
 */
package com.fenvavex.mall.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvavex.dev_business.model.mine.SignOrderInfo;

public class Pay {

    /**
     * Must be set before an SDK_PAY_FLAG message is handled, because the result toasts use it as
     * their context.
     */
    public static Activity ACTIVITY;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG_WECHAT = 2;

    /**
     * 支付宝支付
     *
     * @param activity
     */
    public static void toAliPay(Activity activity, final String payInfo, final Handler handler) {
        // 支付线程目前不执行任何操作
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * For SDK_PAY_FLAG, msg.obj must be a String result; status "9000" shows the success toast,
     * "8000" shows the pending-confirmation toast, and any other status shows the failure toast.
     */
    private static Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ACTIVITY, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ACTIVITY, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ACTIVITY, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void toWechatPay(Activity activity, SignOrderInfo orderInfo, String payFlag) {
    }

}

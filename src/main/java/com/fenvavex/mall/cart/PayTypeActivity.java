/*
 * Lets the user pay for one order by one of three channels, taking the order details from intent
 * extras. It asks the backend for parameters for the chosen channel and hands them to the matching
 * payment SDK. The isBack flag links the outgoing payment to the return trip: once a payment is
 * handed off, the next onResume asks the backend for the order's pay state instead of relying on
 * the SDK callback. From that state, assembleCusType and state, getOrderPayMain sends the user to
 * a group-buy result page, a pay success page, or, through toFailed, an order list.
 */
package com.fenvavex.mall.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.fenvavex.dev_business.model.DahuaAppPayResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderPayMainResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.home.ui.activity.GrouponResultActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.PaySuccessActivity;
import com.fenvavex.mall.mine.ServiceOrderListByCustomerUuidActivity;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

public class PayTypeActivity extends BaseActivity implements View.OnClickListener, UnifyPayListener {

    private Activity mActivity;
    private TitleBar titleBar;

    private TextView orderNo_tv;
    private TextView orderPrice_tv;

    private RelativeLayout alipay_layout;
    private RelativeLayout weixin_layout;
    private RelativeLayout union_pay_layout;
    /**
     * These keys must match between startActionActivit and getIntentData; INTENT_PAY_TOTAL carries
     * the order number, not an amount.
     */
    public final static String INTENT_PAY_TOTAL = "orderNo";
    public final static String INTENT_PAY_PRICE = "orderPrice";
    public final static String INTENT_PAY_ORDER_ID = "payOrderId";
    public final static String INTENT_PAY_STATE = "state";
    private String orderNo;
    private String orderId;
    private String orderPrice;
    private String state;
    /**
     * Set in onClick before any request and read again later by the dahuaAppPay callback and by
     * getOrderPayMain; it always holds one of the three TYPE_ constants once a layout is tapped.
     */
    private String payType;
    private final String TYPE_WEIXIN = "3";
    private final String TYPE_ALIPAY = "2";//支付宝
    private final String TYPE_CLOUD_QUICK_PAY = "4";//云闪付

    /**
     * Values "1" and "2" route to group-buy pages in toFailed and getOrderPayMain, but only "2"
     * triggers the pre-payment check in getOrderAseembleState.
     */
    private String assembleCusType;
    private String orderAssembleUuid;

    /**
     * Set to true only by the three pay methods and cleared in both getOrderPayMain callbacks, so
     * the backend check runs only after a payment was handed off.
     */
    private boolean isBack;//是否需要回显支付状态

    private CircleLoadingDialog circleLoadingDialog;
    /**
     * Read from the "orderId" extra, separate from orderId, which comes from "payOrderId"; only
     * enterGrouponResultActivity uses it.
     */
    private String mOrderId;

    /**
     * orderId is stored under "payOrderId" and orderId2 under "orderId", so swapping them sends
     * the wrong id to the pay success page or the group result page.
     */
    public static void startActionActivit(Context context, String orderNo, String orderPrice, String orderId, String state,
                                          String assembleCusType, String orderAssembleUuid, String orderId2) {
        Intent intent = new Intent(context, PayTypeActivity.class);
        intent.putExtra(INTENT_PAY_TOTAL, orderNo);
        intent.putExtra(INTENT_PAY_PRICE, orderPrice);
        intent.putExtra(INTENT_PAY_ORDER_ID, orderId);
        intent.putExtra(INTENT_PAY_STATE, state);
        intent.putExtra("assemble_custype", assembleCusType);
        intent.putExtra("orderAssembleUuid", orderAssembleUuid);
        intent.putExtra("orderId", orderId2);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytype);
        mActivity = PayTypeActivity.this;
        // Starts false so the first onResume after creation does not query the backend.
        isBack = false;
        circleLoadingDialog = new CircleLoadingDialog(mActivity);
        // initView must run first because getIntentData writes into the TextViews that initView
        // looks up.
        initView();
        getIntentData();
    }

    private void getIntentData() {

        orderNo = getIntent().getStringExtra(INTENT_PAY_TOTAL);
        orderPrice = getIntent().getStringExtra(INTENT_PAY_PRICE);
        orderId = getIntent().getStringExtra(INTENT_PAY_ORDER_ID);
        state = getIntent().getStringExtra(INTENT_PAY_STATE);
        assembleCusType = getIntent().getStringExtra("assemble_custype");
        orderAssembleUuid = getIntent().getStringExtra("orderAssembleUuid");
        mOrderId = getIntent().getStringExtra("orderId");
        orderNo_tv.setText(orderNo);
        orderPrice_tv.setText("¥" + BigDecimalUtils.getMoneyValue(orderPrice, 2));

    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        // The title bar back button only finishes, unlike the hardware back key, which goes
        // through toFailed.
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        orderNo_tv = findViewById(R.id.cart_order_id_text_count);
        orderPrice_tv = findViewById(R.id.cart_order_text_count);

        alipay_layout = findViewById(R.id.alipay_layout);
        weixin_layout = findViewById(R.id.weixin_layout);

        union_pay_layout = findViewById(R.id.union_pay_layout);
        alipay_layout.setOnClickListener(this);
        weixin_layout.setOnClickListener(this);
        union_pay_layout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume while isBack is true, including the return from the payment
        // app.
        if (isBack) {
            //此处调用后台查询接口，验证是否真实
            getOrderPayMain();
        }
    }

    /**
     * 监听硬件返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not finish this
        // activity; toFailed only starts another screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//按下返回键，返回监听操作
            toFailed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Group-buy types take priority over state. For example, assembleCusType null and state "03"
     * opens MyOrderActivity titled "延保订单", while a null or empty state or an unlisted code opens
     * the "我的订单" list. "B_J_F_W" starts nothing.
     */
    private void toFailed() {
        if ("1".equals(assembleCusType) || "2".equals(assembleCusType)) {
            MyOrderActivity.startActionActivit(mActivity, "我的拼团", 1);
        } else {
            if (StringUtils.isEmpty(state)) {
                MyOrderActivity.startActionActivit(mActivity, "我的订单", 1);
            } else {
                switch (state) {
                    case "01"://普通订单
                        MyOrderActivity.startActionActivit(mActivity, "我的订单", 1);
                        break;
                    case "11"://虚拟订单
                        MyOrderActivity.startActionActivit(mActivity, "虚拟订单", 1);
                        break;
                    case "06"://租赁订单
                        MyOrderActivity.startActionActivit(mActivity, "租赁订单", 1);
                        break;
                    case "03"://延保订单
                        MyOrderActivity.startActionActivit(mActivity, "延保订单", 1);
                        break;
                    case "07"://以旧换新活动订单
                    case "04"://保险订单
                        ServiceOrderListByCustomerUuidActivity.startActionActivit(mActivity, false);
                        break;
                    case "05"://服务订单
                        ServiceOrderListByCustomerUuidActivity.startActionActivit(mActivity, false);
                        break;
                    case "B_J_F_W":
                        //保养活动
                        break;
                    default:
                        MyOrderActivity.startActionActivit(mActivity, "我的订单", 1);
                        break;
                }
            }
        }
    }

    /**
     * Finishing after starting the result page keeps the pay page out of the back stack.
     */
    private void enterGrouponResultActivity() {
        Intent intent = new Intent(this, GrouponResultActivity.class);
        intent.putExtra("orderId", mOrderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each branch sets payType before calling getOrderAseembleState because the asynchronous
        // callbacks read that field later.
        switch (v.getId()) {
            case R.id.alipay_layout:
                payType = TYPE_ALIPAY;
                getOrderAseembleState();
                break;
            case R.id.weixin_layout:
                payType = TYPE_WEIXIN;
                getOrderAseembleState();
                break;
            case R.id.union_pay_layout:
                payType = TYPE_CLOUD_QUICK_PAY;    //云闪付
                getOrderAseembleState();
                break;
        }

    }

    /**
     * 提交支付前判断下状态（拼团判断）
     */
    private void getOrderAseembleState() {
        // Only assembleCusType "2" with a non-null orderAssembleUuid waits for the remote check. A
        // response state of "3" shows the dialog and any other state continues to payment. A
        // failed check shows a toast with the message and code and does not pay.
        if ("2".equals(assembleCusType)) {//拼团判断
            if (orderAssembleUuid != null) {
                API.getOrderAseembleState(orderAssembleUuid, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        if ("3".equals(response.getState())) {
                            showFailureDialog();
                        } else {
                            dahuaAppPay();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(mActivity, msg + "(" + code + ")");
                    }
                });
            } else {
                dahuaAppPay();
            }
        } else {
            dahuaAppPay();
        }
    }

    /**
     * 拼团已满，无法继续支付的提示
     */
    private void showFailureDialog() {
        // Touching outside the dialog does not close it. The left button only dismisses it and
        // leaves the user on this page, and the right button finishes the activity.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common_hint)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.25f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)            //调整灰色背景遮罩[0-1]，0为透明
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)     //可设置dialog显示的位置，TOP，BOTTOM等，默认居中
                .addOnClickListener(R.id.tv_common_left, R.id.tv_common_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_common_left:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_common_right:
                                finish();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 大华支付中间接口
     */
    private void dahuaAppPay() {
        // orderNo must not be null here. An empty value shows a toast and sends no request.
        if (orderNo.isEmpty()) {
            ToastUtil.showLong(this, "支付单号为空");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so each request outcome clears it.
        circleLoadingDialog.show();
        API.dahuaAppPay(orderNo, payType, new CommonCallback<DahuaAppPayResponse>() {
            @Override
            public void onSuccess(DahuaAppPayResponse response) {
                circleLoadingDialog.dismiss();
                // Each channel needs a different part of the response. TYPE_ALIPAY needs a
                // non-empty qrCode and sends the whole appPayRequest as JSON. TYPE_WEIXIN converts
                // it to a map first. TYPE_CLOUD_QUICK_PAY needs only the tn value.
                switch (payType) {
                    case TYPE_ALIPAY:  //支付宝支付
                        if (null == response || null == response.getPayStringStr() || null == response.getPayStringStr().getAppPayRequest()
                                || StringUtils.isEmpty(response.getPayStringStr().getAppPayRequest().getQrCode())) {
                            ToastUtil.showShort(mActivity, "获取支付签名参数失败");
                            break;
                        }
                        payAliPay(JSONUtil.objectToJson(response.getPayStringStr().getAppPayRequest()));
                        break;
                    case TYPE_WEIXIN:  //微信支付
                        // On this branch, missing data ends the callback quietly, with no toast.
                        if (null == response || null == response.getPayStringStr() || null == response.getPayStringStr().getAppPayRequest())
                            return;
                        //微信支付 跳转SDK支付页面
                        HashMap<String, Object> hashMap = new HashMap<>((java.util.Map<String, Object>) JSONUtil.objectToMap(response.getPayStringStr().getAppPayRequest()));
                        hashMap.put("package", "Sign=WXPay");
                        // payWX is posted to the UI thread, and isBack is set inside it, so it
                        // becomes true only when the Runnable runs.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                payWX(JSONUtil.mapToJson(hashMap).toString());
                            }
                        });
                        break;
                    case TYPE_CLOUD_QUICK_PAY:  //云闪付支付
                        if (null == response || null == response.getPayStringStr() || null == response.getPayStringStr().getAppPayRequest()
                                || StringUtils.isEmpty(response.getPayStringStr().getAppPayRequest().getTn())) {
                            ToastUtil.showShort(mActivity, "获取支付签名参数失败");
                            break;
                        }
                        payCloudQuickPay(response.getPayStringStr().getAppPayRequest().getTn());
                        break;
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String alipayOrderStr) {
        // Builds a UnifyPayPlugin request with this channel's code and the JSON built in
        // dahuaAppPay. isBack is set before sending, so the resume after returning from the
        // payment app triggers getOrderPayMain.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = alipayOrderStr;
        isBack = true;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 微信支付
     */
    private void payWX(String weChartJson) {
        // Same request shape as payAliPay with a different channel code, but here isBack is set
        // after sendPayRequest returns.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = weChartJson;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
        isBack = true;
    }

    /**
     * 云闪付支付
     */
    private void payCloudQuickPay(String tn) {
        // dahuaAppPay already rejects an empty tn, so this check only matters for other callers.
        if (tn.isEmpty()) {
            ToastUtil.showLong(this, "tn参数为空");
            return;
        }
        // Passes the transaction number to UPPayAssistEx with two null arguments and the mode
        // string as given; the result is later read from the backend, not from this call.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
        isBack = true;
    }

    /**
     * The UnifyPayListener result is only logged, and the payment outcome is decided by
     * getOrderPayMain on resume.
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        KLog.i("onResult resultCode=" + resultCode
                + ", resultInfo=" + resultInfo);
    }

    /**
     * 通过订单号，查找订单
     * 订单主表信息
     */
    private void getOrderPayMain() {
        // Looks up the order by orderNo with "0" as the second argument. The success callback
        // clears isBack and finishes this page before routing, and only a pay state of "2" counts
        // as paid.
        API.getOrderPayMain(orderNo, "0", new CommonCallback<OrderPayMainResponse>() {
            @Override
            public void onSuccess(OrderPayMainResponse response) {
                isBack = false;
                // finish only schedules the activity to close, so the activities started below
                // still launch from this context.
                finish();
                if (response != null && response.getPayMainDTO() != null && response.getPayMainDTO().getPayState().equals("2")) {
                    // Paid group-buy orders, with assembleCusType "1" or "2", skip the success
                    // page and go to the group result page with mOrderId.
                    if ("1".equals(assembleCusType) || "2".equals(assembleCusType)) {//拼团跳转
                        enterGrouponResultActivity();
                        return;
                    }
                    String pay_channel_name = "支付宝支付";
                    // The label defaults to the TYPE_ALIPAY text. For example, payType "3" becomes
                    // "微信支付", "4" becomes "银联支付", and "2" keeps the default.
                    switch (payType) {
                        case TYPE_WEIXIN:
                            pay_channel_name = "微信支付";
                            break;
                        case TYPE_CLOUD_QUICK_PAY:
                            pay_channel_name = "银联支付";
                            break;
                    }
                    // orderId here is the "payOrderId" extra, and orderPrice is passed
                    // unformatted, as received.
                    PaySuccessActivity.startActionActivity(mActivity, null, orderId, "1", orderPrice, pay_channel_name, orderNo, state);
                } else {
                    // Any other pay state, or a missing response or DTO, is routed through
                    // toFailed to an order list.
                    toFailed();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the toast shows only msg, without the code, and the user is then
                // routed the same way as an unpaid order.
                isBack = false;
                ToastUtil.showLong(mActivity, msg);
                finish();
                toFailed();
            }
        });
    }
}

/*
 * Collects payment for one order. It reads the order number, amount and group-buy data from the
 * launching intent, shows the amount, lets the user pick a payment channel, and asks the server
 * for that channel's payment parameters. Those parameters go to an external payment app (UnifyPay
 * plugin, a WeChat mini program or UnionPay), and the isBack flag records that hand-off so that
 * onResume queries the pay result when the user returns. A zero amount skips the external app and
 * goes straight to that query. The query then opens a success screen, a group-buy result screen or
 * an order list, and closes this screen.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.fenvavex.dev_business.model.DahuaAppPayResponse;
import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderPayMainResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.diaolog.ComfirmExitDialog;
import com.fenvavex.mall.home.ui.activity.GrouponResultActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.PaySuccessActivity;
import com.fenvavex.mall.mine.ServiceOrderListByCustomerUuidActivity;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

/**
 * 支付订单  收银台
 */
public class CashierDeskActivity extends BaseMvpActivity {

    /**
     * Intent extra keys. startActionActivit writes them and getIntentData reads them back. This
     * key carries the total order number, not a price.
     */
    public static final String INTENT_PAY_TOTAL = "orderNo";
    public static final String INTENT_PAY_PRICE = "orderPrice";
    public static final String INTENT_PAY_ORDER_ID = "orderId";
    public static final String INTENT_PAY_STATE = "state";


    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.tv_btn_pay)
    TextView mTvBtnPay;

    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * 总订单号
     */
    private String orderNo;
    /**
     * 本单支付金额
     */
    private String orderPrice;
    /**
     * Holds orderPrice formatted by setPayPrice to two decimals. It is compared with "0" to decide
     * whether this is a zero-amount payment.
     */
    private String payPrice;
    /**
     * 本单的订单号
     */
    private String orderId;
    private String state;

    /**
     * 类型 1：团长 2：参团人
     */
    private String assembleCusType;
    /**
     * 拼团编号（当类型为1时无需填写）
     */
    private String orderAssembleUuid;
    private String mOrderId;
    /**
     * Set to true just after control passes to an external payment app. While it is true, onResume
     * runs the result query and the back dialog offers to stay on this screen. Both outcomes of
     * the query set it back to false.
     */
    private boolean isBack = false;

    /**
     * Channel codes sent to the server as payType. dahuaAppPay switches on the same values to
     * decide how to use the response.
     */
    private final String TYPE_WEIXIN = "3";
    private final String TYPE_ALIPAY = "2";
    /**
     * 银联闪付
     */
    private final String TYPE_CLOUD_QUICK_PAY = "4";
    /**
     * 自由确认订单进入，价格为0 支付方式为0
     */
    private final String TYPE_ZERO_PAY = "8";
    /**
     * The channel sent with the next payment request. initData starts it at TYPE_WEIXIN, and the
     * radio group or a zero amount changes it.
     */
    private String payType;
    private CircleLoadingDialog circleLoadingDialog;
    /**
     * True when the intent asks for an automatic zero-amount flow. In that case setPayPrice starts
     * zeroPay without waiting for a tap.
     */
    private boolean isConfirmOrderEnter = false;


    /**
     * Packs the arguments into the intent extras that getIntentData reads. The mOrderId argument
     * is stored under INTENT_PAY_ORDER_ID and ends up in the orderId field.
     */
    public static void startActionActivit(Context context, String orderNo, String orderPrice, String mOrderId, String state,
                                          String assembleCusType, String orderAssembleUuid, String orderId, boolean isConfirmOrderEnter) {
        Intent intent = new Intent(context, CashierDeskActivity.class);
        intent.putExtra(INTENT_PAY_TOTAL, orderNo);
        intent.putExtra(INTENT_PAY_PRICE, orderPrice);
        intent.putExtra(INTENT_PAY_ORDER_ID, mOrderId);
        intent.putExtra(INTENT_PAY_STATE, state);
        intent.putExtra("assemble_custype", assembleCusType);
        intent.putExtra("orderAssembleUuid", orderAssembleUuid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isConfirmOrderEnter", isConfirmOrderEnter);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        // The user comes back here from WeChat, the UnifyPay plugin or UnionPay. Because isBack is
        // still set, the order's pay result is queried here instead of relying on a callback from
        // those apps.
        super.onResume();
        // 判断是否从微信同步过来的
        if (isBack) {
            //挡板，全部返回到成功界面
            getOrderPayMain();//调用支付成功的接口
        }
    }

    @Override
    public void initListener() {
        // The toolbar back arrow closes the screen at once. Unlike the system back key, it skips
        // the exit dialog.
        toolbar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        //选择支付方式的响应 选择哪个支付哪个
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkedChangedGroup(group, checkedId));
    }

    /**
     * Reads the current selection from the group, not the checkedId argument. An id that matches
     * no case leaves payType as it was.
     */
    private void checkedChangedGroup(RadioGroup radioGroup, int checkedId) {
        //微信("3")、支付宝("2")、银联("4")
        switch (radioGroup.getCheckedRadioButtonId()) {
            //支付宝
            case R.id.rb_pay_method_alipay:
                payType = TYPE_ALIPAY;
                break;
            //微信
            case R.id.rb_pay_method_wechat:
                payType = TYPE_WEIXIN;
                break;
            //银联闪付
            case R.id.rb_pay_method_unionpay:
                payType = TYPE_CLOUD_QUICK_PAY;
                break;
        }
        // A zero amount always overrides whatever the user picked. For example, if payPrice is "0"
        // and the user picks WeChat, payType still ends up as TYPE_ZERO_PAY.
        if (!"0".equals(payPrice))return;
        payType = TYPE_ZERO_PAY;
    }

    @OnClick({R.id.tv_btn_pay})
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Every pay tap first goes through the group-buy check. For a non-participant that check
        // calls dahuaAppPay straight away.
        if (id == R.id.tv_btn_pay) {
            //去支付  先请求拼团校验接口   如果是单独购买则不需要走此流程
            getOrderAseembleState();
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    public void initData() {
        // Default channel, used when the user never touches the radio group.
        payType = TYPE_WEIXIN;
        circleLoadingDialog = new CircleLoadingDialog(this);

        // The intent must be read before setPayPrice, because setPayPrice formats orderPrice and
        // reads isConfirmOrderEnter.
        getIntentData();
        setPayPrice();
    }

    private void setPayPrice() {
        // Formats to two decimals. The zero checks compare this string with "0", so they fire only
        // when getMoneyValue returns exactly "0".
        payPrice = BigDecimalUtils.getMoneyValue(orderPrice, 2);
        String priceStr = "\u00A5" + payPrice;
        try {
            // Finds where the integer part ends. For "¥12.50", i is 3, so the span covers index 1
            // to 3 ("12") and leaves out the yen sign and the decimals.
            int i = priceStr.indexOf(".");
            SpannableString span = new SpannableString(priceStr);
            int length = priceStr.length();
            // With no decimal point, the span runs to the end. For "¥0", i becomes 2 and "0" is
            // enlarged.
            if (i == -1) {
                i = length;
            }

            //设置金额整数部分的大小
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(40, true);
            // The span starts at 1 so the leading yen sign keeps the default size. The true flag
            // makes 40 a dip value.
            span.setSpan(sizeSpan, 1, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOrderCount.setText(span);
        } catch (Exception e) {
            //处理异常，直接显示价格
            mTvOrderCount.setText(priceStr);
        }
        //支付金额为0 不调支付接口 要直接去到支付成功页面
        if (!"0".equals(payPrice)) return;
        // From here on, the pay button sends the zero-amount code, and dahuaAppPay answers it by
        // querying the pay result directly.
        payType = TYPE_ZERO_PAY;
        // A zero amount reached any other way waits for the user to tap pay.
        if (!isConfirmOrderEnter) return;
        zeroPay();
    }

    /**
     * Shows the loading dialog and queries the pay result after a 3000 ms delay. The Handler is
     * created on the calling thread's looper, which here is the UI thread from initData.
     */
    private void zeroPay() {
        circleLoadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderPayMain();
            }
        }, 3000);
    }

    /**
     * 得到intent中的数据
     */
    private void getIntentData() {
        //从支付界面获取的数据
        orderNo = this.getIntent().getStringExtra(INTENT_PAY_TOTAL);
        orderPrice = this.getIntent().getStringExtra(INTENT_PAY_PRICE);
        orderId = this.getIntent().getStringExtra(INTENT_PAY_ORDER_ID);
        state = this.getIntent().getStringExtra(INTENT_PAY_STATE);
        assembleCusType = this.getIntent().getStringExtra("assemble_custype");
        orderAssembleUuid = this.getIntent().getStringExtra("orderAssembleUuid");
        // Defaults to false when the launcher did not send the flag.
        isConfirmOrderEnter = this.getIntent().getBooleanExtra("isConfirmOrderEnter", false);
    }


    /************************************微信、支付宝支付******************************************************/

    /**
     * 判断拼团情况
     */
    private void getOrderAseembleState() {
        //类型，1=团长 2=参团人
        if ("2".equals(assembleCusType)) {
            // Only a participant ("2") with a known group number has the group's state checked
            // first. Leaders, participants without a group number and ordinary orders go straight
            // to payment.
            if (orderAssembleUuid != null) {
                API.getOrderAseembleState(orderAssembleUuid, new CommonCallback<MKBaseResponse>() {
                    // Any group state other than "3" counts as joinable and proceeds to payment.
                    // State "3" stops payment and offers the failure dialog instead.
                    @Override
                    public void onSuccess(MKBaseResponse data) {
                        //拼团订单状态，0=待支付 1=拼团中 2=拼团成功 3=拼团失败
                        if (!"3".equals(data.getState())) {
                            //事务状态 1=可参团 3=禁止参团
                            dahuaAppPay();
                        } else {
                            //不可参团 弹窗选择去改团或退款
                            showFailureDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorcode, String msg) {
                        ToastUtil.showShort(mContext, msg + "(" + errorcode + ")");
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
     * 查询订单支付结果
     */
    private void getOrderPayMain() {
        // Marks the pay button as confirming and makes it unclickable while the query runs. This
        // happens only after a return from an external app, not on the zero-amount path.
        if (isBack) {
            mTvBtnPay.setClickable(false);
            mTvBtnPay.setText("支付确认中");
            mTvBtnPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rect_no_basic_color_solid_20));
        }
        // The result query always sends payment type "0", whatever channel was used.
        String paymentType = "0";
        API.getOrderPayMain(orderNo, paymentType, new CommonCallback<OrderPayMainResponse>() {
            @Override
            public void onSuccess(OrderPayMainResponse data) {
                // The screen closes before the next screen is chosen, on success and on failure
                // alike. The user therefore always leaves the cashier after a result query.
                isBack = false;
                finish();
                // Only a pay state of "2" counts as paid. A null response, a missing DTO or any
                // other state goes to toFailed.
                if (null != data && data.getPayMainDTO() != null && data.getPayMainDTO().getPayState().equals("2")) {
                    //类型，1=团长 2=参团人
                    if ("1".equals(assembleCusType) || "2".equals(assembleCusType)) {
                        enterGrouponResultActivity();
                    } else {
                        // The label shown on the success screen follows the channel. Any unmatched
                        // payType keeps the first label as its default.
                        String payTypeName = "支付宝支付";
                        if ("2".equals(payType)) {
                            payTypeName = "支付宝支付";
                        } else if ("3".equals(payType)) {
                            payTypeName = "微信支付";
                        } else if ("4".equals(payType)) {
                            payTypeName = "银联支付";
                        } else if (TYPE_ZERO_PAY.equals(payType)) {
                            payTypeName = "小哥金豆支付";
                        }
                        // Only orders without a group-buy type reach the generic success screen.
                        // Group-buy orders go to the group result screen instead.
                        PaySuccessActivity.startActionActivity(mContext, null, orderId, "1", orderPrice, payTypeName, orderNo, state);
                    }

                } else {
                    toFailed();
                }

            }

            @Override
            public void onFailure(String errorcode, String desc) {
                // A failed query is handled like an unpaid order: the error message is shown, the
                // screen closes, and the user is sent to the matching order list.
                isBack = false;
                ToastUtil.showLong(mContext, desc);
                finish();
                toFailed();
            }
        });
    }


    /**
     * 微信、支付宝、银联及零元支付
     */
    private void dahuaAppPay() {
        // An empty order number stops the flow before the loading dialog is shown, so nothing has
        // to be dismissed.
        if (orderNo.isEmpty()) {
            ToastUtil.showLong(this, "支付单号为空");
            return;
        }
        // The loading dialog is dismissed first in both callbacks, so it never stays up after the
        // server answers.
        circleLoadingDialog.show();
        API.dahuaAppPay(orderNo, payType, new CommonCallback<DahuaAppPayResponse>() {
            @Override
            public void onSuccess(DahuaAppPayResponse data) {
                circleLoadingDialog.dismiss();
                //是一些xml编写的参数 和微信等的有区分
                switch (payType) {
                    // The switch reads payType when the response arrives, not when the request was
                    // sent.
                    case TYPE_ALIPAY:
                        //支付宝支付
                        if (null == data || data.getPayStringStr() == null || data.getPayStringStr().getAppPayRequest() == null
                                || StringUtils.isEmpty(data.getPayStringStr().getAppPayRequest().getQrCode())) {
                            ToastUtil.showShort(mContext, "获取支付签名参数失败");
                            return;
                        }
                        // For this channel, the whole appPayRequest object is serialised to JSON
                        // as the plugin's payload. Its qrCode is only checked to be present.
                        String aliPayStr =
                                JSONUtil.objectToJson(data.getPayStringStr().getAppPayRequest());
                        payAliPay(aliPayStr);
                        break;
                    // A missing request object returns here without any message and without
                    // setting isBack.
                    case TYPE_WEIXIN:
                        //微信支付
                        if (null == data || data.getPayStringStr() == null || data.getPayStringStr().getAppPayRequest() == null) {
                            return;
                        }
                        //微信支付
                        HashMap<String, String> wxPayMap = new HashMap<>((java.util.Map<String, String>) JSONUtil.objectToMap(data.getPayStringStr().getAppPayRequest()));
                        // The request fields become a string map. "package" is then set explicitly
                        // before the server decides which WeChat route to take.
                        wxPayMap.put("package", "Sign=WXPay");
                        getMiniPayFlag(wxPayMap);
                        break;
                    case TYPE_CLOUD_QUICK_PAY:
                        //银联支付
                        if (null == data || data.getPayStringStr() == null || data.getPayStringStr().getAppPayRequest() == null
                                || StringUtils.isEmpty(data.getPayStringStr().getAppPayRequest().getTn())) {
                            ToastUtil.showShort(mContext, "获取支付签名参数失败");
                            return;
                        }
                        // The UnionPay flow needs only the tn value from the request. It was
                        // already checked as non-empty above.
                        String cloudStr = data.getPayStringStr().getAppPayRequest().getTn();
                        payCloudQuickPay(cloudStr);
                        break;
                    // No external app is involved: the pay result is queried at once. This also
                    // covers a zero-amount order whose payType was never switched to TYPE_ZERO_PAY
                    // by the user.
                    case TYPE_ZERO_PAY:
                        //自由确认订单 支付价格为0 走支付成功流程, 和防止创建拼团订单没修改支付方式 导致未跳转支付成功页面
                        getOrderPayMain();
                        break;
                }
            }

            @Override
            public void onFailure(String errorcode, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mContext, msg + "(" + errorcode + ")");
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param payData 支付参数json
     */
    private void payAliPay(String payData) {
        // Wraps the JSON payload in a plugin request. isBack is set before sending so that the
        // return to this screen triggers the result query.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = payData;
        isBack = true;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }


    /**
     * 调起支付, 同一微信支付的使用优惠券下单支付和微信原生支付
     */
    private void payWX(String payData, String customToken) {

        // 1、自由安装 走微信小程序支付
        if ("1".equals(customToken) || "3".equals(customToken)) {
            // This branch needs the login session, the user record and a customer name. It builds
            // these into the mini program path instead of using payData.
            String sessionid = QWStorage.getStringValue(this, "sessionId", "");
            String token = QWStorage.getStringValue(this, "token", "");
            String uuid = UserDataCenter.getUserUuid(this);
            UserModel userModel = UserDataCenter.getUserModel(this);
            //客户名字，自由的是手机号 工程师是工测系统的安拆工code
            String customName = userModel.getCustomerName();
            // Customer types "0" and "3" use the mobile number as the name, and type "4" uses the
            // engineer number. All other types keep customerName.
            if ("0".equals(UserDataCenter.getCustomerType(this)) || "3".equals(UserDataCenter.getCustomerType(this))) {
                customName = userModel.getMobile();
            }
            if ("4".equals(UserDataCenter.getCustomerType(this))) {
                //登陆为4是安拆工
                customName = userModel.getEngineerNo();
            }
            // Without a name, the mini program cannot be opened. The method returns before isBack
            // is set, so the user can pick another channel.
            if (StringUtils.isEmpty(customName)) {
                ToastUtil.showShort(this, "参数信息异常,请选择其他支付方式");
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_WX_MINI_PROGRAM_ID"; // 填小程序原始id
            // The mini program reads the order number, amount and login details from these query
            // parameters. Each value is concatenated as it is, with no encoding.
            req.path = "pages/cart/pay/main?orderId=" + orderNo + "&jumpType=Android_APP&orderTotalMoney="
                    + orderPrice + "&customerUuid=" + uuid + "&sessionId=" + sessionid + "&token="
                    + token + "&customeName=" + customName + "&password=" + userModel.getPassword()
                    + "&customerType=" + userModel.getCustomerType();
            //提交给微信客户端
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            // isBack is set only after the request has been handed to the WeChat client.
            api.sendReq(req);
            isBack = true;
        } else {
            //大客户或其他
            UnifyPayRequest payRequest = new UnifyPayRequest();
            // Any other route flag, including null, uses the plugin channel with the JSON map
            // built in dahuaAppPay.
            payRequest.payChannel = "01";
            payRequest.payData = payData;
            UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
            isBack = true;
        }
    }

    /**
     * 银联闪付
     *
     * @param cloudStr tn回去的参数
     */
    private void payCloudQuickPay(String cloudStr) {
        // Guards direct calls; dahuaAppPay has already rejected an empty tn.
        if (cloudStr.isEmpty()) {
            ToastUtil.showLong(this, "tn参数为空");
            return;
        }
        // Starts UnionPay's own payment screen with the server-issued tn. The result is later read
        // back through onResume and getOrderPayMain, not through this call.
        UPPayAssistEx.startPay(this, null, null, cloudStr, "00");
        isBack = true;
    }

    /**
     * Asks the server which WeChat route to use. The returned data string becomes payWX's
     * customToken.
     */
    private void getMiniPayFlag(final HashMap<String, String> hashMap) {
        API.miniPayFlag(new CommonCallback<OrderPayMainResponse>() {
            @Override
            public void onSuccess(final OrderPayMainResponse data) {
                // payWX shows toasts and starts other apps, so it is posted to the UI thread
                // whatever thread the callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payWX(JSONUtil.mapToJson(hashMap).toString(), data.getData());
                    }
                });
            }

            @Override
            public void onFailure(String errorcode, String desc) {
                ToastUtil.showLong(mContext, desc);
            }
        });
    }

    /**
     * Shown when the group can no longer be joined.
     */
    private void showFailureDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common_hint)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.25f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_common_left, R.id.tv_common_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_common_left:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_common_right:
                                // The right-hand button closes the cashier without sending the
                                // user to an order list.
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Its buttons behave like onBackPressed: the left one stays on the screen or retries payment,
     * and the right one opens the matching order list and closes.
     */
    private void comfirmExitDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_comfirm_exit)
                .setHeight(500)
                .setScreenWidthAspect(this, 0.8f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_btn_left, R.id.tv_btn_right)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        TextView tvBtnLeft = viewHolder.getView(R.id.tv_btn_left);
                        TextView tvCommonDesc = viewHolder.getView(R.id.tv_common_desc);
                        if (isBack) {
                            tvBtnLeft.setText("留在当前界面");
                            tvCommonDesc.setText("您的订单正在支付中，如确认离开，请您后续留意订单详情");
                        }
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, final TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_btn_left:
                                if (isBack) {
                                    tDialog.dismiss();
                                    break;
                                }

                                // Retries the whole flow from the group-buy check when a channel
                                // is set.
                                if (TextUtils.isEmpty(payType)) {
                                    ToastUtil.showLong(mContext, "请选择支付方式");
                                } else {
                                    getOrderAseembleState();
                                }
                                tDialog.dismiss();
                                break;
                            case R.id.tv_btn_right:
                                toFailed();
                                finish();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 支付失败or收款码支付
     */
    private void toFailed() {

        // 1.掌上自有
        // 2.拼团
        if ("1".equals(assembleCusType) || "2".equals(assembleCusType)) {
            //跳转到我的拼团
            MyOrderActivity.startActionActivit(mContext, "我的拼团", 1);
        } else {
            // A missing order state falls back to the general order list. Otherwise the state code
            // picks the list.
            if (StringUtils.isEmpty(state)) {
                MyOrderActivity.startActionActivit(mContext, "我的订单", 1);
                return;
            }

            //订单状态
            switch (state) {
                // "01", any unknown code and an empty state all open the general list. "03", "06"
                // and "11" open their named lists.
                case "01":
                    MyOrderActivity.startActionActivit(mContext, "我的订单", 1);
                    break;
                case "06": //租赁订单
                    MyOrderActivity.startActionActivit(mContext, "租赁订单", 1);
                    break;
                case "03":// 延保订单
                    MyOrderActivity.startActionActivit(mContext, "延保订单", 1);
                    break;
                // These three states open the customer's service order list instead of an order
                // tab.
                case "04"://B_Z_Z
                case "05":// 服务订单_服务中为 B_Z_Z
                case "07":// 完工订单 B_J_F_W
                    ServiceOrderListByCustomerUuidActivity.startActionActivit(mContext, false);
                    break;
                // This code opens nothing, so when the caller closes the screen, the user simply
                // returns to the previous one.
                case "B_J_F_W":// 完工订单 B_J_F_W
                    break;
                case "11":// 虚拟订单
                    MyOrderActivity.startActionActivit(mContext, "虚拟订单", 1);
                    break;
                default:
                    MyOrderActivity.startActionActivit(mContext, "我的订单", 1);
                    break;
            }
        }
    }


    /******************************************拼团******************************************************/

    /**
     * 进入拼团结果页面
     */
    private void enterGrouponResultActivity() {
        // Passes the orderId field, which holds the value launched under INTENT_PAY_ORDER_ID.
        Intent intent = new Intent(mContext, GrouponResultActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key always shows this dialog instead of closing.
        // After a hand-off (isBack), it relabels the dialog to warn that payment may still be in
        // progress.
        ComfirmExitDialog.getInstance(CashierDeskActivity.this)
                .setLeftListener(isBack ? "留在当前界面" : "")
                .setDescListener(isBack ? "您的订单正在支付中，如确认离开，请您后续留意订单详情" : "")
                .showDialog(new ComfirmExitDialog.OnClickListener() {
                    @Override
                    public void onLeft(TDialog tDialog) {
                        //返回后之前的点击事件
                        if (isBack) {
                            // Once a payment app has been opened, the left button just closes the
                            // dialog rather than starting a second payment.
                            tDialog.dismiss();
                            return;
                        }

                        // Otherwise the left button starts payment again with the current channel.
                        // It only shows a prompt if no channel is set.
                        if (TextUtils.isEmpty(payType)) {
                            ToastUtil.showLong(mContext, "请选择支付方式");
                        } else {
                            getOrderAseembleState();
                        }

                        tDialog.dismiss();
                    }

                    @Override
                    public void onRight() {
                        // Leaving opens the matching order list so the unpaid order can be found
                        // later, then closes the cashier.
                        toFailed();
                        finish();
                    }
                });
    }
}

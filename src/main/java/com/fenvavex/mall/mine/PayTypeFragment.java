/*
 * Lets the user choose a payment method for an order and starts the payment. getInstance stores
 * the order uid, amount and pay number as arguments, and onActivityCreated reads them back and
 * wires up the rows. Tapping a row sets payType and moves the selected icon. Tapping the pay
 * button removes this fragment, asks the server for payment parameters with that pay number and
 * type, then passes them to UnifyPayPlugin for Alipay or to UPPayAssistEx for UnionPay. The
 * loading dialog stays up from the request until either callback dismisses it.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.fenvavex.dev_business.model.DahuaAppPayResponse;
import com.fenvavex.dev_business.model.base.JSONUtil;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.socks.library.KLog;
import com.unionpay.UPPayAssistEx;

public class PayTypeFragment extends BaseFragment implements View.OnClickListener, UnifyPayListener {

    public Handler handler;
    private TextView sumTextView;
    public Activity activity;
    private Activity mActivity;
    /**
     * These codes are sent to the server as the pay type and compared again in the response
     * switch. With ALIPAY as the default, paying without tapping a row uses that channel.
     */
    private static final String ALIPAY = "2";
    private static final String WEIXIN = "3";
    private static final String UNIONPAY = "4";
    private String payType = ALIPAY;
    private ImageView alipaySelect, weixinSelect, unionSelect, hytSelect;
    private String orderUid, sumOfMoney, payMainNo;//payMainNo 支付单号
    private UnifyPayPlugin payPlugin;//银商支付插件
    private CircleLoadingDialog circleLoadingDialog;

    /**
     * The argument keys must match the ones initView reads back.
     */
    public static PayTypeFragment getInstance(String orderUid, String sumMoney, String mainNo) {
        PayTypeFragment payTypeFragment = new PayTypeFragment();
        Bundle args = new Bundle();
        args.putString("order_uid", orderUid);
        args.putString("sum_money", sumMoney);
        args.putString("pay_main_no", mainNo);
        payTypeFragment.setArguments(args);
        return payTypeFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_type, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity is set in onAttach, which runs before onActivityCreated, so the dialog gets
        // the host activity as its context.
        circleLoadingDialog = new CircleLoadingDialog(mActivity);
        initView();
        initListener();
    }

    private void initView() {
        orderUid = getArguments().getString("order_uid");
        sumOfMoney = getArguments().getString("sum_money");
        payMainNo = getArguments().getString("pay_main_no");
        // The views are looked up through the host activity, not the fragment's own view. This
        // works once the inflated layout is part of the activity's hierarchy.
        alipaySelect = getActivity().findViewById(R.id.alipay_select);
        weixinSelect = getActivity().findViewById(R.id.weixin_select);
        unionSelect = getActivity().findViewById(R.id.union_select);
        hytSelect = getActivity().findViewById(R.id.hyt_select);
        sumTextView = getActivity().findViewById(R.id.pay_type_price);
        sumTextView.setText(sumOfMoney);
    }

    private void initListener() {
        getActivity().findViewById(R.id.alipay_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.weixin_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.union_pay_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.go_to_pay).setOnClickListener(this);
        getActivity().findViewById(R.id.hyt_layout).setOnClickListener(this);
        // Registers this fragment as the plugin listener. The pay button later sets
        // unifyPayListener on the plugin instead, so plugin results then reach the toast, not the
        // log.
        UnifyPayPlugin.getInstance(mActivity).setListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_layout:
                payType = ALIPAY;
                alipaySelect.setImageResource(R.mipmap.selected);
                weixinSelect.setImageResource(R.mipmap.unselect);
                unionSelect.setImageResource(R.mipmap.unselect);
                hytSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.weixin_layout:
                payType = WEIXIN;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.selected);
                unionSelect.setImageResource(R.mipmap.unselect);
                hytSelect.setImageResource(R.mipmap.unselect);
                break;
            case R.id.union_pay_layout:

                payType = UNIONPAY;
                alipaySelect.setImageResource(R.mipmap.unselect);
                weixinSelect.setImageResource(R.mipmap.unselect);
                unionSelect.setImageResource(R.mipmap.selected);
                hytSelect.setImageResource(R.mipmap.unselect);

                break;
            case R.id.go_to_pay:

                // The fragment is removed before the request is sent. The callbacks use mActivity,
                // not getActivity(), for the dialog and toasts.
                hidePayFragment();
                payPlugin = UnifyPayPlugin.getInstance(getActivity());
                payPlugin.setListener(unifyPayListener);
                dahuaAppPay();

                break;
        }
    }

    /**
     * Shows only the first result argument, as a long toast.
     */
    UnifyPayListener unifyPayListener = new UnifyPayListener() {

        @Override
        public void onResult(String arg0, String arg1) {

            ToastUtil.showLong(mActivity, arg0);

        }
    };

    private void dahuaAppPay() {
        // With an empty pay number the request is skipped and only a toast is shown.
        if (payMainNo.isEmpty()) {
            ToastUtil.showLong(getActivity(), "支付单号为空");
            return;
        }
        circleLoadingDialog.show();
        API.dahuaAppPay(payMainNo, payType, new CommonCallback<DahuaAppPayResponse>() {
            @Override
            public void onSuccess(DahuaAppPayResponse dahuaAppPayResponse) {
                circleLoadingDialog.dismiss();
                // Branches on the same payType that was sent. Alipay needs a non-empty qrCode,
                // after which the whole appPayRequest is serialized to JSON. UnionPay needs a
                // non-empty tn. WEIXIN only shows a toast.
                switch (payType) {
                    case ALIPAY:
                        if (null == dahuaAppPayResponse || null == dahuaAppPayResponse.getPayStringStr() || null == dahuaAppPayResponse.getPayStringStr().getAppPayRequest()
                                || StringUtils.isEmpty(dahuaAppPayResponse.getPayStringStr().getAppPayRequest().getQrCode())) {
                            ToastUtil.showShort(mActivity, "获取支付签名参数失败");
                        } else {
                            String aliPayJson = JSONUtil.objectToJson(dahuaAppPayResponse.getPayStringStr().getAppPayRequest());
                            payAliPay(aliPayJson);
                        }

                        break;
                    case WEIXIN:
                        ToastUtil.showShort(mActivity, "此功能正在开发中");
                        break;
                    case UNIONPAY:
                        if (null == dahuaAppPayResponse || null == dahuaAppPayResponse.getPayStringStr() || null == dahuaAppPayResponse.getPayStringStr().getAppPayRequest()
                                || StringUtils.isEmpty(dahuaAppPayResponse.getPayStringStr().getAppPayRequest().getTn())) {
                            ToastUtil.showShort(mActivity, "获取支付签名参数失败");
                        } else {
                            payCloudQuickPay(dahuaAppPayResponse.getPayStringStr().getAppPayRequest().getTn());
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                circleLoadingDialog.dismiss();
                // Shows the message followed by the code in brackets, for example "msg(500)" for
                // code 500.
                ToastUtil.showShort(mActivity, errMsg + "(" + errCode + ")");
            }
        });
    }


    /**
     * Fades out and hides the host's backLayout, depending on the host type. It then removes the
     * fragment found under the tag "pay_type", so the fragment must have been added with that tag.
     * commitAllowingStateLoss lets the removal go ahead even after the host has saved its state.
     */
    private void hidePayFragment() {
        if (activity instanceof MyOrderActivity) {
            ((MyOrderActivity) getActivity()).backLayout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
            ((MyOrderActivity) getActivity()).backLayout.startAnimation(animation);
        } else if (activity instanceof OrderDetailActivity) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fast_fade_out);
            ((OrderDetailActivity) getActivity()).backLayout.startAnimation(animation);
            ((OrderDetailActivity) getActivity()).backLayout.setVisibility(View.GONE);
        }
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .remove(getActivity().getSupportFragmentManager().findFragmentByTag("pay_type"))
                .commitAllowingStateLoss();

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Sends the serialized request on channel "02"; the result comes back through whichever
     * listener is set on the plugin.
     */
    private void payAliPay(String aliPayJson) {
        final UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = aliPayJson;
        UnifyPayPlugin.getInstance(mActivity).sendPayRequest(msg);
    }

    private void payWX(String weixinJson) {
        final UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = weixinJson;
        UnifyPayPlugin.getInstance(mActivity).sendPayRequest(msg);
    }

    /**
     * Hands the tn to the UnionPay assistant with two null arguments and the mode string "00".
     */
    private void payCloudQuickPay(String tn) {
        UPPayAssistEx.startPay(mActivity, null, null, tn, "00");
    }

    /**
     * Result from the plugin while this fragment is its listener; it is only logged.
     */
    @Override
    public void onResult(String s, String s1) {
        KLog.i("onResult resultCode=" + s + ", resultInfo=" + s1);
    }
}

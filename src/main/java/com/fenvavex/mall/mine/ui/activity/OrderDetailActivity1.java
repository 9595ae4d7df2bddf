/*
 * Shows one order's details and the actions available for it. Launch extras supply the order id,
 * the type label and the tab. Each onResume refetches the order detail and the cancel-reason list.
 * The detail response is stored in mDatas and handed to OrderDetailAdapter, whose listener calls
 * back into initBottomeButton, which lays out the bottom buttons from the order state in mDatas.
 * The button listeners then read mDatas to pay, cancel with a picked reason, confirm or extend
 * receipt, complain, comment, refund, place valet orders or download the invoice.
 */
package com.fenvavex.mall.mine.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.InvoiceModel;
import com.fenvavex.dev_business.model.mine.OrderCancelResponse;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_business.model.mine.OrderPayMainResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.NetworkUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mine.ExpressActivity;
import com.fenvavex.mall.mine.MaintenancePlanActivity;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.ValetOrdersActivity;
import com.fenvavex.mall.mine.adapter.OrderDetailAdapter;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleData;
import com.fenvavex.mall.utils.ZCSobotUtil;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 订单详情
 */
public class OrderDetailActivity1 extends BaseMvpActivity {
    /**
     * Tab index from the launch extras (default 0); it is handed to the adapter and passed back to
     * MyOrderActivity after cancelling or confirming receipt, so the list reopens on the same tab.
     */
    private int tabSelect;
    /**
     * Compared against fixed type labels throughout the class: the lease label changes the
     * agreement page and the maintenance-plan and valet buttons, and the service, lease,
     * extended-warranty and virtual labels pick the cashier state code.
     */
    private String orderTitle; //订单类型
    @BindView(R.id.status_layout_order_details)
    StatusLayout mStatusLayout;
    @BindView(R.id.recycler_view_order_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mRlBottomLayout;
    /**
     * Shown only when the detail response carries an invoice with a non-empty URL; setInvoiceBtn
     * decides this.
     */
    @BindView(R.id.btn_download_invoice)
    Button mBtnDownInvoice;

    /**
     * This one button has two roles: in states "0" and "7" it opens the maintenance plan, and in
     * state "6" it becomes the extend-receipt button, so each branch sets its own visibility and
     * listener.
     */
    @BindView(R.id.btn_wxjh_detail)
    Button mBtnWxjh;
    @BindView(R.id.btn_left_detail)
    Button mBtnLeft;
    @BindView(R.id.btn_center_detail)
    Button mBtnCenter;
    @BindView(R.id.btn_right_detail)
    Button mBtnRight;
    /**
     * Valet-order button; only dkxdShow changes it.
     */
    @BindView(R.id.btn_dkxd_detail)
    Button mBtnDkxd;
    /**
     * Last successful detail response. initButton and every button listener read it, so they
     * assume a detail fetch has already succeeded.
     */
    private OrderDetailResponse mDatas;

    private OrderDetailAdapter mAdapter;

    /**
     * Holds the receiver registered by the latest invoice download; onDestroy unregisters it when
     * one is set.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Used to fetch the detail, to cancel and to extend receipt; when it is empty, getData skips
     * the detail fetch.
     */
    private String orderId;

    @BindView(R.id.cl_back)
    ConstraintLayout btnBack;

    /**
     * 跳转该页面
     *
     * @param context
     * @param orderType 订单类型
     * @param tabSelect 选中的Tab
     * @param orderId   订单号
     */
    public static void startActionActivity(Context context, String orderType, int tabSelect, String orderId) {
        // These extra keys must match the ones initData reads back: "orderType", "tabSelect" and
        // "order_id".
        Intent intent = new Intent(context, OrderDetailActivity1.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("tabSelect", tabSelect);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.cl_tool_bar).keyboardEnable(true).init();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(v -> {
            finish();
        });
        // Retry from the error view first checks connectivity; with no network, checkNet keeps the
        // error view up with a network message and no request starts.
        mStatusLayout.setRetryListener(v -> {
            if(!checkNet()){
                return;
            }
            mStatusLayout.showLoading();
            getData();
        });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).init();
        // Extras are read only when present; otherwise orderId stays null and getData requests
        // only the cancel reasons.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderTitle = getIntent().getStringExtra("orderType");
            tabSelect = getIntent().getIntExtra("tabSelect", 0);
            orderId = getIntent().getStringExtra("order_id");
        }
        // The picker and adapter are built once here, before onResume triggers the first fetch, so
        // callbacks find both ready.
        initReasonView();
        initRecyclerView();
    }

    /**
     * Created once by initReasonView; OnCancelOrderListener still checks it for null before
     * showing.
     */
    OptionsPickerView pvOptions;

    private void initReasonView() {
        if (pvOptions == null) {
            pvOptions = ReasonPicker.getInstance().showReasonPicker(this,"选择取消原因",new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int options2, int options3, View v) {
                    // The reasons field is read at selection time, so the callback sees the list
                    // most recently loaded; options1 is the chosen row, e.g. row 1 of [A, B, C]
                    // sends reason "B".
                    cancelOrder(orderId,reasons.get(options1));
                }
            });
        }

    }

    private void initRecyclerView() {
        mAdapter = new OrderDetailAdapter(DetailMultipleData.getOrderDetailData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOrderDetailListener(mOrderDetailListener);
        // Title and tab are set before any data arrives, so the adapter already has them when
        // setDetailData is called.
        mAdapter.setOrderTitle(orderTitle);
        mAdapter.setTabSelect(tabSelect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the order after returning from payment, comment,
        // refund or logistics screens, and re-shows the bottom bar that onStop hid.
        getData();
    }

    private void getData() {
        // Loading is shown even when orderId is empty; in that case nothing calls showContent
        // afterwards, so the loading view remains.
        mStatusLayout.showLoading();
        if (!StringUtils.isEmpty(orderId)) {
            getOrderDetail();
        }

        // Cancel reasons are requested on every call, independent of the detail request and its
        // outcome.
        getCancelOrderReson();
    }

    /**
     * Shared callback for the detail request, also reached after a successful extend-receipt
     * through getOrderDetail.
     */
    private CommonCallback mCommonCallback = new CommonCallback<OrderDetailResponse>() {

        @Override
        public void onSuccess(OrderDetailResponse response) {
            mRlBottomLayout.setVisibility(View.VISIBLE);
            // mDatas is assigned before the adapter receives the response, so when the adapter
            // calls initBottomeButton, initButton reads the new data.
            mDatas = response;
            mStatusLayout.showContent();
            mAdapter.setDetailData(response);
            setInvoiceBtn();
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            // Message and code are joined, e.g. message "timeout" with code "500" shows
            // "timeout(500)"; the toasts below use the same format.
            mStatusLayout.setErrorText(errorMsg + "(" + errorCode + ")");
            mStatusLayout.showError();
        }
    };

    private OrderDetailAdapter.OrderDetailListener mOrderDetailListener = new OrderDetailAdapter.OrderDetailListener() {
        @Override
        public void initBottomeButton(boolean isCancel, boolean isPay) {
            // When isCancel is set, isPay chooses between a lone pay button and hiding the bar;
            // initButton runs afterwards in every case, and its per-state settings override these.
            if (isCancel) {
                if (isPay) {
                    mRlBottomLayout.setVisibility(View.VISIBLE);
                    mBtnRight.setVisibility(View.VISIBLE);
                    mBtnRight.setText("立即支付");
                    mBtnRight.setOnClickListener(new OnPayListener());
                } else {
                    mRlBottomLayout.setVisibility(View.GONE);
                }
            }
            initButton();
        }

        @Override
        public void showAgreement(OrderDetailResponse response) {
            if (response == null) {
                return;
            }
            String url = "";
            // Lease orders open a different agreement page; both pages receive the order id as a
            // query parameter and open in a web view.
            if ("租赁订单".equals(orderTitle)) {
                url = String.format("https://m.shop.example/pages/protocolWater.html?orderId=%s", response.getOrderMain().getOrderId());
            } else {
                url = String.format("https://m.shop.example/pages/protocol.html?orderId=%s", response.getOrderMain().getOrderId());
            }
            WebViewActivity.startActionActivit(mContext, "电子协议", url, 1, false);

        }

        @Override
        public void downLoadInvoice(String url) {
            downloadInvoice(url);
        }

        @Override
        public void callServicePhone(String phone) {
            // Type 0 is the only type showOrderDialog acts on, and it dials the given number.
            showOrderDialog(0,phone);
        }

        @Override
        public void ContactCustomerService() {
            startCustomerService();
        }
    };

    private void getOrderDetail() {
        // The result arrives in mCommonCallback, which stores it and refreshes the adapter and
        // invoice button.
        API.getOrderDetail(orderId, mCommonCallback);

    }

    /**
     * Reads mDatas, so it is called from the detail callback right after mDatas is set; the click
     * listener captures this response's invoice model.
     */
    private void setInvoiceBtn() {

        InvoiceModel invoiceModel = mDatas.getInvoice();
        // Hidden when there is no invoice or its URL is empty.
        if (invoiceModel == null || StringUtils.isEmpty(invoiceModel.getInvoiceUrl())) {
            mBtnDownInvoice.setVisibility(View.GONE);
        } else {
            mBtnDownInvoice.setVisibility(View.VISIBLE);
            mBtnDownInvoice.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    downloadInvoice(invoiceModel.getInvoiceUrl());
                }
            });
        }
    }

    /**
     * 对应模块的按钮
     */
    private void initButton() {
        // State is compared as a string; codes other than "0", "1", "4", "6", "7" and "15" fall to
        // default and hide the bar.
        String state = mDatas.getOrderMain().getState();
        switch (state) {
            // The bar is hidden and the left button set to complaint first; a comment state of "1"
            // or "0" then builds the comment layout, otherwise the bar stays hidden.
            case "0":
                mRlBottomLayout.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnCenter.setVisibility(View.GONE);
                mBtnRight.setVisibility(View.GONE);
                mBtnLeft.setText("投诉");
                mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                if (mDatas.getOrderMain().getCommentState().equals("1") || mDatas.getOrderMain().getCommentState().equals("0")) {
                    mBtnLeft.setVisibility(View.VISIBLE);
                    mBtnCenter.setVisibility(View.GONE);
                    mBtnLeft.setText("投诉");
                    mBtnRight.setText("评价订单");
                    mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                    mBtnRight.setOnClickListener(new OnCommentListener());

                    // For lease orders the maintenance-plan button shows for customer type "0", or
                    // for types "3" and "4" only with a non-empty jzOrgOrderId; e.g. a lease
                    // order, type "4" and an empty id hides it. Other orders always hide it.
                    if ("租赁订单".equals(orderTitle)) {
                        if ("0".equals(UserDataCenter.getCustomerType(mContext))) {
                            mBtnWxjh.setVisibility(View.VISIBLE);
                        } else if ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                            if (StringUtils.isEmpty(mDatas.getOrderMain().getJzOrgOrderId())) {
                                mBtnWxjh.setVisibility(View.GONE);
                            } else {
                                mBtnWxjh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBtnWxjh.setVisibility(View.GONE);
                        }
                    } else {
                        mBtnWxjh.setVisibility(View.GONE);
                    }
                    //制定计划签约按钮
                    mBtnWxjh.setOnClickListener(new OnMaintenancePlanOrderListener());

                    // This check runs last in the branch, so it settles the bar: sunState or
                    // appraiseState equal to "1" hides the bar and comment button, any other
                    // values show both.
                    if ("1".equals(mDatas.getOrderMain().getSunState()) || "1".equals(mDatas.getOrderMain().getAppraiseState())) {
                        mRlBottomLayout.setVisibility(View.GONE);
                        mBtnRight.setVisibility(View.GONE);
                    } else {
                        mRlBottomLayout.setVisibility(View.VISIBLE);
                        mBtnRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlBottomLayout.setVisibility(View.GONE);
                }
                break;
            // The complaint button is configured but hidden; the center button opens the reason
            // picker and the right one starts payment.
            case "1":
                mRlBottomLayout.setVisibility(View.VISIBLE);
                mBtnLeft.setVisibility(View.GONE);
                mBtnCenter.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.VISIBLE);

                mBtnLeft.setText("投诉");
                mBtnCenter.setText("取消订单");
                mBtnRight.setText("立即支付");
                mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                mBtnCenter.setOnClickListener(new OnCancelOrderListener());
                mBtnRight.setOnClickListener(new OnPayListener());
                break;
            // Complaint on the left, refund on the center through refundFunc, right button hidden,
            // and the valet button settled by dkxdShow.
            case "4":
                mRlBottomLayout.setVisibility(View.VISIBLE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.GONE);
                mBtnLeft.setText("投诉");
                mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                refundFunc();
                // 代客下单
                dkxdShow();
                break;
            // Complaint, logistics and confirm-receipt buttons all show.
            case "6":
                mRlBottomLayout.setVisibility(View.VISIBLE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnCenter.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.VISIBLE);

                mBtnLeft.setText("投诉");
                mBtnCenter.setText("查看物流");
                mBtnRight.setText("确认收货");
                mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                mBtnCenter.setOnClickListener(new OnDeliveryListener());
                mBtnRight.setOnClickListener(new OnReceiveListener());
                // Extend receipt is offered only for order types "1", "3" and "10" with delayDays
                // equal to "0"; e.g. type "3" with delayDays "0" shows it, and any other delayDays
                // or type hides it.
                if ("1".equals(mDatas.getOrderMain().getOrderType()) || "3".equals(mDatas.getOrderMain().getOrderType())
                        ||"10".equals(mDatas.getOrderMain().getOrderType()) ) {
                    if ("0".equals(mDatas.getOrderMain().getDelayDays())) {
                        mBtnWxjh.setVisibility(View.VISIBLE);
                        mBtnWxjh.setText("延长收货");
                        mBtnWxjh.setOnClickListener(new OnExtendReceiptListener());
                    } else {
                        mBtnWxjh.setVisibility(View.GONE);
                    }
                } else {
                    mBtnWxjh.setVisibility(View.GONE);
                }
                // 代客下单
                dkxdShow();

                break;
            // Same layout as the comment path of state "0", but only comment state "1" qualifies,
            // and dkxdShow also runs; otherwise the bar stays hidden.
            case "7":
                if (mDatas.getOrderMain().getCommentState().equals("1")) {

                    mBtnLeft.setVisibility(View.VISIBLE);
                    mBtnCenter.setVisibility(View.GONE);
                    mBtnLeft.setText("投诉");
                    mBtnRight.setText("评价订单");
                    mBtnLeft.setOnClickListener(new OnComplaintOrderListener());
                    mBtnRight.setOnClickListener(new OnCommentListener());
                    if ("租赁订单".equals(orderTitle)) {
                        if ("0".equals(UserDataCenter.getCustomerType(mContext))) {
                            mBtnWxjh.setVisibility(View.VISIBLE);
                        } else if ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext))) {
                            if (StringUtils.isEmpty(mDatas.getOrderMain().getJzOrgOrderId())) {
                                mBtnWxjh.setVisibility(View.GONE);
                            } else {
                                mBtnWxjh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBtnWxjh.setVisibility(View.GONE);
                        }
                    } else {
                        mBtnWxjh.setVisibility(View.GONE);
                    }
                    mBtnWxjh.setOnClickListener(new OnMaintenancePlanOrderListener());
                    if ("1".equals(mDatas.getOrderMain().getSunState()) || "1".equals(mDatas.getOrderMain().getAppraiseState())) {
                        mRlBottomLayout.setVisibility(View.GONE);
                        mBtnRight.setVisibility(View.GONE);
                    } else {
                        mRlBottomLayout.setVisibility(View.VISIBLE);
                        mBtnRight.setVisibility(View.VISIBLE);
                    }
                    // 代客下单
                    dkxdShow();

                } else {
                    mRlBottomLayout.setVisibility(View.GONE);
                }
                break;

            // Only the center button is switched to refund; bar visibility and the other buttons
            // keep whatever earlier calls set.
            case "15":
                refundFunc();
                break;
            default:
                mRlBottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts empty, so a cancel click does nothing until reasons load; each successful load
     * replaces the whole list.
     */
    private List<String> reasons = new ArrayList<>();

    private void getCancelOrderReson() {

        API.getOrderCancelReason(new CommonCallback<OrderCancelResponse>() {
            @Override
            public void onSuccess(OrderCancelResponse response) {
                // The server sends one semicolon-joined string: "A;B;C" becomes [A, B, C], and
                // String.split drops trailing empty entries, so "A;B;" gives two reasons.
                // Arrays.asList returns a fixed-size list.
                reasons = Arrays.asList(response.getCancelRespons().split(";"));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failure only toasts; any previously loaded reasons stay in place.
                ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
            }
        });
    }


    /**
     * Builds the chat session from the store's appKey and name, attaches an order card made from
     * the main order and its detail lines, then opens the chat screen.
     */
    private void startCustomerService() {
        Information information = ZCSobotUtil.getInformation(mContext, mDatas.getOrderMain().getAppKey(),mDatas.getOrderMain().getStoreName());
        information.setOrderGoodsInfo(ZCSobotUtil.getOrderCardContentModel(mDatas.getOrderMain(), mDatas.getDetailList()));
        ZCSobotApi.openZCChat(this,information);
    }

    /**
     * Touches only the center button; callers decide bar visibility. Refund opens
     * AfterApplyActivity with 2, while the complaint flow passes 4.
     */
    private void refundFunc() {
        mBtnCenter.setVisibility(View.VISIBLE);
        mBtnCenter.setText("申请退款");
        mBtnCenter.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AfterApplyActivity.startActionActivit(mContext, 2, 0, orderTitle, mDatas, -1,null);
            }
        });
    }

    private void dkxdShow() {
        // 代客下单判断
        if (mDatas.getOrderMain().getDkedNum() != null) {
            // Compares dkedNum with the first detail line's buyNum, so the detail list must hold
            // at least one line.
            int i = BigDecimalUtils.compareTo(mDatas.getOrderMain().getDkedNum(), mDatas.getDetailList()[0].getBuyNum());
            // Shown only when all three hold: lease order, comparison result exactly -1, and
            // customer type "3" or "4"; any other combination, or a null dkedNum, hides it.
            if ("租赁订单".equals(orderTitle) && i == -1 && ("3".equals(UserDataCenter.getCustomerType(mContext)) || "4".equals(UserDataCenter.getCustomerType(mContext)))) {
                mBtnDkxd.setVisibility(View.VISIBLE);
                mBtnDkxd.setText("代客下单");
                mBtnDkxd.setOnClickListener(new OnValetOrdersListener());
            } else {
                mBtnDkxd.setVisibility(View.GONE);
            }
        } else {
            mBtnDkxd.setVisibility(View.GONE);
        }
    }



    /**
     * 投诉
     *
     */
    private class OnComplaintOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Loading is shown before the check and hidden in both callbacks.
            showLoading(false);
            API.checkOrderIsComplainted("1", mDatas.getOrderMain().getUuid(), mDatas.getOrderMain().getOrderId(), new CommonCallback<MKBaseResponse>() {
                @Override
                public void onSuccess(MKBaseResponse response) {
                    hideLoading();
                    // State "1" from the check means a complaint was already filed, so a toast
                    // replaces the complaint form.
                    if (response.getState().equals("1")) {
                        ToastUtil.showShort(mContext, "您已提交过投诉申请");
                    } else {
                        AfterApplyActivity.startActionActivit(mContext, 4, 0, orderTitle, mDatas, -1,null);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    hideLoading();
                    ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
                }
            });
        }
    }

    private class OnCancelOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A click is ignored while reasons are empty or the picker is missing; setPicker runs
            // on every click so the picker shows the latest list.
            if (StringUtils.isNotEmptyCollection(reasons) && pvOptions != null) {
                pvOptions.setPicker(reasons);
                pvOptions.show();
            }
        }
    }

    private class OnPayListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Payment status is re-queried by payMainNo before the cashier opens, to catch orders
            // already paid or in error.
            API.getOrderPayMain(mDatas.getPayMainNo(), "1", new CommonCallback<OrderPayMainResponse>() {
                @Override
                public void onSuccess(OrderPayMainResponse response) {
                    // Pay states "2" and "4" stop with a toast; any other state, a null response
                    // or a missing DTO opens the cashier.
                    if (response != null && response.getPayMainDTO() != null && response.getPayMainDTO().getPayState().equals("2")) {
                        ToastUtil.showShort(mContext, "订单已支付成功，请刷新重试");
                    } else if (response != null && response.getPayMainDTO() != null && "4".equals(response.getPayMainDTO().getPayState())) {
                        ToastUtil.showShort(mContext, "订单支付异常，请联系IT人员");
                    } else {
                        Intent intent = new Intent(mContext, CashierDeskActivity.class);
                        intent.putExtra("orderNo", mDatas.getPayMainNo());
                        intent.putExtra("orderPrice", mDatas.getOrderMain().getTotalMoney());
                        intent.putExtra("orderId", mDatas.getOrderMain().getOrderId());
                        // The cashier state code comes from the title: service "04", lease "06",
                        // extended warranty "03", virtual "11", anything else "01".
                        if ("服务订单".equals(orderTitle)) {
                            intent.putExtra("state", "04");
                        } else if ("租赁订单".equals(orderTitle)) {
                            intent.putExtra("state", "06");
                        } else if ("延保订单".equals(orderTitle)) {
                            intent.putExtra("state", "03");
                        } else if("虚拟订单".equals(orderTitle)){
                            intent.putExtra("state","11");
                        }else {
                            intent.putExtra("state", "01");
                        }
                        startActivity(intent);
                        // Closing this screen after launching the cashier means backing out of the
                        // cashier does not return here.
                        finish();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
                }
            });
        }
    }

    private class OnDeliveryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ExpressActivity.startActionActivity(mContext, mDatas.getOrderMain().getOrderId());
        }
    }

    private class OnReceiveListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The null second argument is passed on as confirmingReceived.
            confirmReceivedOrder(mDatas.getOrderMain().getOrderId(), null);
        }
    }

    private class OnExtendReceiptListener extends OnNoDoubleClickListener {
        @Override
        protected void onNoDoubleClick(View v) {
            // The request is sent only after the confirm button; success refetches just the detail
            // through getOrderDetail, leaving the status view and cancel reasons as they are.
            MessageDialog.show("延长收货", "确定延长收货?", "确定", "取消").setOkButton((baseDialog, v1) -> {
                showLoading(false);
                API.extendReceipt(orderId, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        hideLoading();
                        ToastUtil.showShort(mContext,"延长收货成功！");
                        getOrderDetail();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
                    }
                });
                return false;
            });
        }
    }

    private class OnCommentListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The detail array is copied into an ArrayList for CommentActivity.
            ArrayList<OrderDetailModel> orderDetailModels = new ArrayList<>();
            for (OrderDetailModel orderDetailModel : mDatas.getDetailList()) {
                orderDetailModels.add(orderDetailModel);
            }
            CommentActivity.startActionActivity(mContext, false, orderTitle,
                    null, mDatas.getOrderMain().getUuid(), orderDetailModels);
        }
    }

    private class OnMaintenancePlanOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MaintenancePlanActivity.startActionActivity(mContext, mDatas.getOrderMain().getUuid());
        }
    }

    private class OnValetOrdersListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, ValetOrdersActivity.class);
            // Only the first detail line's uuid and buy count are passed.
            intent.putExtra("orderDetailUuid", mDatas.getDetailList()[0].getUuid());
            intent.putExtra("buyNum", mDatas.getDetailList()[0].getBuyNum());
            startActivity(intent);
        }
    }

    /**
     * On success it opens the order list with the saved title and tab; this screen itself is not
     * finished here.
     */
    private void cancelOrder(String orderNo, String reason) {
        showLoading(false);
        API.cancelOrder(orderNo, reason, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mContext, "取消订单成功");
                MyOrderActivity.startActionActivit(mContext, orderTitle, tabSelect);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
            }
        });
    }

    /**
     * Same flow as cancelOrder: loading while waiting, then the order list with the saved title
     * and tab, or a toast with message and code.
     */
    private void confirmReceivedOrder(String orderId, String confirmingReceived) {
        showLoading(false);
        API.orderConfirmReceive(orderId, confirmingReceived, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                hideLoading();
                ToastUtil.showShort(mContext, "收货成功！");
                MyOrderActivity.startActionActivit(mContext, orderTitle, tabSelect);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.showShort(mContext, errorMsg + "(" + errorCode + ")");
            }
        });
    }

    /**
     * Queues the invoice as a download restricted to Wi-Fi, saved as invoice.pdf in the public
     * Downloads folder, with a notification that stays after completion; the returned task id is
     * handed to listener.
     */
    private void downloadInvoice(String url) {
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置在什么网络情况下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //设置通知栏标题
        request.setTitle("下载");
        request.setDescription("正在下载");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //设置文件存放目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice.pdf");

        long mTaskId = dm.enqueue(request);
        listener(mTaskId);
    }

    /**
     * Each call builds and registers a new completion receiver bound to this download id and
     * stores it in broadcastReceiver.
     */
    private void listener(final long downloadId) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the id extra yields -1.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // A matching id marks the invoice as downloaded in the adapter and toasts;
                // completion of any other download toasts and resets the adapter's label to false.
                if (id == downloadId) {
                    mAdapter.setDownloadInvoiceTv(true);
                    ToastUtil.showShort(mContext, "发票下载完成");
                } else {
                    ToastUtil.showShort(mContext, "正在下载");
                    mAdapter.setDownloadInvoiceTv(false);
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when no download was ever started.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_detail1;
    }

    private void showOrderDialog(final int type, final String content) {
        // Confirmation dialog at 85% of screen width and 70% of height, not dismissable by
        // touching outside; method_one dismisses it, and method_two dials the number when type is
        // 0.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_choose)
                .setScreenWidthAspect(this, 0.85f)
                .setScreenHeightAspect(this, 0.7f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ((TextView) viewHolder.getView(R.id.pay_type_label)).setText("确定拨打客服电话吗");
                    }
                })
                .addOnClickListener(R.id.method_one, R.id.method_two)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.method_one) {
                            tDialog.dismiss();
                        } else if (id == R.id.method_two) {
                            if (type == 0) {
                                callPhone(content);
                            }
                        }
                    }
                })
                .create()
                .show();
    }

    private void callPhone(String phone) {
        // Empty numbers are ignored; ACTION_DIAL only opens the dialer with the number filled in
        // and does not place the call.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 检查网络
     *
     * @return true 有网络 ,false 无网络
     */
    private boolean checkNet() {
        // Shows the network error text in the status layout and reports false when offline.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mStatusLayout.setErrorText(getString(R.string.network_error));
            mStatusLayout.showError();
            return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bar is hidden when the screen stops; the next successful fetch in onResume shows it
        // again before the buttons are laid out.
        this.mRlBottomLayout.setVisibility(View.GONE);
    }
}

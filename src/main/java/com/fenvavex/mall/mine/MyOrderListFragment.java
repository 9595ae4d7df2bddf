/*
 * Shows one tab of the user's orders, chosen by a title and a state, and turns each row action
 * from MyOrderListAdapter into a server call or a screen launch. getListData picks the endpoint by
 * title and reports to mCommonCallback. On a non-empty page that callback keeps the response in
 * respones and hands the page count to mPageUtil, whose finish callbacks copy the orders into
 * orderModelList, the list the adapter shares. Row callbacks first store the chosen order in
 * order_id, and a later dialog or picker callback acts on it. Cancel, delete, receive and confirm
 * end in sendRefreFragment, which reloads this tab and the tabs beside it in MyOrderActivity.
 */
package com.fenvavex.mall.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.OrderCancelResponse;
import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_business.model.mine.OrderPayMainResponse;
import com.fenvavex.dev_business.model.search.ShareDataModel;
import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.StatusLayout;
import com.fenvavex.dev_uikit.widget.loading.CircleLoadingDialog;
import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.analysys.Analysys;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseFragment;
import com.fenvavex.mall.mine.adapter.MyOrderListAdapter;
import com.fenvavex.mall.mine.ui.activity.AfterDetailsActivity;
import com.fenvavex.mall.mine.ui.activity.CashierDeskActivity;
import com.fenvavex.mall.mine.ui.activity.CommentActivity;
import com.fenvavex.mall.mine.ui.activity.OrderDetailActivity1;
import com.fenvavex.mall.search.Share.ShareDialog;
import com.fenvavex.mall.search.WebViewActivity;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;
import com.fenvavex.mall.utils.OrderListDataCenter;
import com.fenvavex.mall.utils.QRCode;
import com.fenvavex.mall.utils.picker.reasons.ReasonPicker;
import com.gyf.immersionbar.ImmersionBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表
 */

public class MyOrderListFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; initView finds the list widgets inside it.
     */
    private View mView;
    private StatusLayout mStatusLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView orderRecyclerView;
    /**
     * Tracks the current page and page size sent with every list request; a pull-to-refresh resets
     * it to the first page.
     */
    private PageUtil mPageUtil;
    private Dialog inputPwdDialog;
    private Dialog cancelOrderDialog, deleteOrderDialog;
    private CircleLoadingDialog circleLoadingDialog;
    OptionsPickerView pvOptions;
    /**
     * Cancel reasons filled asynchronously by getCancelOrderReson; the cancel picker is only
     * opened once this holds at least one entry.
     */
    private List<String> reasons = new ArrayList<>();
    private String orderTitle;
    /**
     * Order picked by the last row action. Delete, cancel and password-confirm dialogs read it
     * when the user confirms, so a newer row click replaces it.
     */
    private String order_id = "";
    /**
     * Sent as the list filter, and matched against MyOrderActivity.stateList to find this tab's
     * neighbours.
     */
    private String state = "";
    private MyOrderListAdapter orderAdapter;
    /**
     * The same instance is given to the adapter. Its contents are cleared on a pull refresh and
     * appended on a load-more.
     */
    private List<OrderModel.OrderList> orderModelList = new ArrayList<>();
    /**
     * Last non-empty list response, read by setModelList; an empty page leaves the previous one in
     * place.
     */
    private OrderModel respones;
    private String sumOfMoney;
    /**
     * Rebound on every bind of the download dialog and read by its copy handler.
     */
    private TextView tvConsignee;
    private TextView tvConsigneePhone;
    private TextView tvConsigneeAddress;

    /**
     * Sets the fields directly and also stores them as arguments, so a fragment recreated by the
     * system gets them back in onCreateView.
     */
    public static MyOrderListFragment getInstance(String orderTitle, String state) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.orderTitle = orderTitle;
        fragment.state = state;
        Bundle args = new Bundle();
        args.putString("orderTitle", orderTitle);
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Arguments win over the fields set in getInstance; a missing state falls back to an empty
        // string.
        Bundle args = getArguments();
        if (args != null) {
            orderTitle = args.getString("orderTitle");
            state = args.getString("state", "");
        }
        circleLoadingDialog = new CircleLoadingDialog(getContext());
        // Order matters: initView finds the views that initData wires up, and initData creates
        // orderAdapter, which initClick needs. initDialog builds the dialogs that the delete
        // action shows, and the reasons load runs in the background.
        initView();
        initData();
        initClick();
        initDialog();
        inintReasonView();
        getCancelOrderReson();
        return mView;
    }

    private void initClick() {
        orderAdapter.setOpeClickListener(new MyOrderListAdapter.OnOrderListOpeClickListener() {
            @Override
            public void onDeleteOrderListener(View view, int position, String orderId, String assembleCusType) {
                // The delete itself happens in OnDeleteListener, which reads this stored id after
                // the user confirms.
                order_id = orderId;
                deleteOrderDialog.show();
            }

            @Override
            public void onCancelOrderListener(View view, int position, String orderId, String assembleCusType) {
                order_id = orderId;
                // The click does nothing until the reasons have loaded. setPicker runs on every
                // click because getCancelOrderReson replaces the list object.
                if (reasons != null && reasons.size() > 0) {
                    if (pvOptions != null) {
                        pvOptions.setPicker(reasons);

                        pvOptions.show();
                    }
                }
            }

            @Override
            public void onReceiveOrderListener(View view, int position, String orderId, String assembleCusType) {
                order_id = orderId;
                // A null password asks the server to confirm receipt without one; the password
                // dialog path passes the typed value instead.
                confirmReceivedOrder(orderId, null);
            }

            @Override
            public void onPayOrderListener(View view, int position, String orderId, String orderNo, String orderStatus, String orderUuid, String order_assemble_uuid, String order_assemble_custype) {
                // The frozen-account check runs before any network call, so a frozen user never
                // reaches the payment query.
                if (UserDataCenter.isFrozenStateAt2(getContext())) {//2表示正式冻结账户
                    ToastUtil.showShort(getContext(), "账户冻结，不允许下单");
                    return;
                }
                // Asks the server for the payment record before opening the cashier, so an order
                // that is already paid or in an error state is not paid twice.
                API.getOrderPayMain(orderUuid, "1", new CommonCallback<OrderPayMainResponse>() {
                    @Override
                    public void onSuccess(OrderPayMainResponse response) {
                        /**
                         * 订单支付状态 2:支付成功 4:支付异常
                         */
                        if (response != null && response.getPayMainDTO() != null && response.getPayMainDTO().getPayState().equals("2")) {
                            ToastUtil.showShort(getActivity(), "订单已支付成功，请刷新重试");
                        } else if (response != null && response.getPayMainDTO() != null && ("4".equals(response.getPayMainDTO().getPayState()))) {
                            ToastUtil.showShort(getActivity(), "订单支付异常，请联系IT人员");
                        } else {
                            // Also reached when the response or its payment DTO is null; in that
                            // case the cashier receives orderUuid as its number.
                            order_id = orderId;
                            // The price is read from the adapter's list at the clicked position,
                            // and is also kept in sumOfMoney.
                            String orderPrice = orderAdapter.getOrderModelArrayList().get(position).getPayMoney();
                            sumOfMoney = orderPrice;
                            Intent intent = new Intent(getActivity(), CashierDeskActivity.class);
                            // The "orderNo" extra carries the payment record number from this
                            // response (else the one queried), not the order's own number.
                            intent.putExtra("orderNo", response != null && response.getPayMainDTO() != null ? response.getPayMainDTO().getPayMainNo() : orderUuid);
                            intent.putExtra("orderPrice", orderPrice);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("orderAssembleUuid", order_assemble_uuid);
                            intent.putExtra("assemble_custype", order_assemble_custype);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(mActivity, msg + "(" + code + ")");
                    }
                });
            }

            @Override
            public void onEvaluateOrderListener(View view, int position, OrderModel.OrderList item, String orderId) {
                // Hands the whole row item to the comment screen; orderId is not used here.
                CommentActivity.startActionActivity(mActivity, false, orderTitle, item, "", null);
            }

            @Override
            public void onLogisticsOrderListener(View view, int position, String orderId, String assembleCusType) {
                ExpressActivity.startActionActivity(mActivity, orderId);
            }

            /**
             * 申请续租 对应方法
             * @param view
             * @param position
             * @param orderId
             */
            @Override
            public void onConOrderListener(View view, int position, final String orderId) {
                // Renewal is two-step: the dialog is shown first, and conOrder runs only when the
                // dialog reports it finished.
                ConOrderDialogFragment fragment = new ConOrderDialogFragment();
                fragment.show(getFragmentManager());
                fragment.setOnConOrderFinshListener(new ConOrderDialogFragment.OnConOrderFinshListener() {
                    @Override
                    public void onConOrderFinshListener() {
                        conOrder(orderId);
                    }
                });
            }


            @Override
            public void onReminderShipmentListener(View view, int position, String orderId) {
                // Only a toast follows; the list is not reloaded because the order's state does
                // not change here.
                API.noticeStoreFh(orderId, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        ToastUtil.showShort(getActivity(), "已提醒店家发货");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(getActivity(), msg + "(" + code + ")");
                    }
                });

            }

            /**
             * 联系客服
             *
             * @param view
             * @param position
             * @param orderId
             */
            @Override
            public void onContactServiceListener(View view, int position, String orderId) {
                // Opens the in-app web view on the support chat page with a fixed title.
                Intent intent = new Intent(mActivity,WebViewActivity.class);
                intent.putExtra("title", "在线客服");
                intent.putExtra("url","https://im.support.example/APPClient/?channel=1013");
                startActivity(intent);
            }

            /**
             * 去签收
             * @param orderUuid
             */
            @Override
            public void toConfirmOrder(String orderUuid) {
                toConfirmOrderO(orderUuid);

            }

            /**
             * 去分享
             * @param detailsBean
             */
            @Override
            public void onShareListener(String orderId,OrderModel.OrderList.DetailListBean detailsBean) {

                goShare(orderId,detailsBean);

            }

            /**
             * 下载附件
             * @param invoiceAttachUrl 接口获取的url参数
             */
            @Override
            public void downloadAttachment(String invoiceAttachUrl) {
                downloadDialog(invoiceAttachUrl);


            }

        });

        orderAdapter.setOrderItemClickListener(new MyOrderListAdapter.OrderItemClickListener() {
            @Override
            public void orderGroupItemClickListener(View view, int position) {
            }

            @Override
            public void orderChildItemClickListener(View view, int position, int childPosition) {
                // Uses only the group position to pick the order, so every child row of an order
                // opens the same detail page. The tab index comes from
                // MyOrderActivity.getStatePosition(state).
                OrderDetailActivity1.startActionActivity(mActivity, orderTitle,
                        MyOrderActivity.getStatePosition(state), orderModelList.get(position).getUuid());
            }

            @Override
            public void onStoreClickListener(View storeView, int parentPosition, String storeId) {
                Intent intent = new Intent(mActivity, StoreHomeActivity_v2.class);
                intent.putExtra("store_id", storeId);
                startActivity(intent);
            }

            @Override
            public void onAfterSalesListener(String orderUuid, String after_sale_status) {
                // after_sale_status must be a decimal integer string; anything else makes
                // Integer.parseInt throw NumberFormatException.
                AfterDetailsActivity.startActionActivity(mActivity, Integer.parseInt(after_sale_status), orderUuid);
            }


        });

    }

    /**
     * 下载发票附件的对话框，点击下载按钮时才打开文件
     */
    private void downloadDialog(String invoiceAttachUrl) {

        // Full-screen dialog that cannot be dismissed by touching outside. Only the left button
        // closes it, and opening the file leaves it on screen.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_special_ticket_download)//增加自定义布局
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setScreenHeightAspect(getActivity(), 1f)
                .setTag("DialogTest")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        //设置二维码
                        ImageView imageView = viewHolder.getView(R.id.iv_download_code);
                        // The QR code encodes the fixed site prefix joined to the attachment path,
                        // the same address openFile builds. Scanning and tapping therefore reach
                        // one file.
                        String url = "https://m.mall.example/app";

                        Bitmap qrCode = QRCode.createQRCode(url+invoiceAttachUrl);
                        imageView.setImageBitmap(qrCode);


                        //设置内容所在区域
                        tvConsignee = viewHolder.getView(R.id.tv_consignee);
                        tvConsigneePhone = viewHolder.getView(R.id.tv_consignee_phone);
                        tvConsigneeAddress = viewHolder.getView(R.id.tv_consignee_address);


                    }
                })


                .addOnClickListener(R.id.tv_common_left, R.id.tv_common_right, R.id.cl_contact_msg)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_common_left:
                                // The left button only closes the dialog; nothing is downloaded.
                                tDialog.dismiss();

                                break;
                            case R.id.tv_common_right:
                                //打开文件
                                openFile(invoiceAttachUrl);


                                break;
                            case R.id.cl_contact_msg:
                                //进行自动复制
                                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                //创建ClipData对象
                                ClipData clipData = ClipData.newPlainText("Label",tvConsignee.getText().toString() +"\n"+
                                                tvConsigneePhone.getText().toString() +"\n" +
                                                tvConsigneeAddress.getText().toString() );
                                //添加ClipData对象到剪切板中
                                clipboardManager.setPrimaryClip(clipData);

                                //比如toast提示剪切成功
                                ToastUtil.showShort(getActivity(), "已复制到剪贴板");


                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    private void openFile(String invoiceAttachUrl) {
        String url = "https://m.mall.example/app";
        // ACTION_VIEW lets the system choose an app for the address; if no installed app handles
        // it, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url+invoiceAttachUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    private void initData() {
        // Retry clears the search both here and in the host's search box (the host must be
        // MyOrderActivity for the cast), then shows loading and reloads.
        mStatusLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCriteria = "";
                ((MyOrderActivity) getActivity()).getmEtOrderSearch().setText("");
                mStatusLayout.showLoading();
                getListData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull refresh starts again from the first page. Load-more calls getListData
                // without a reset and leaves the page number to mPageUtil.
                mPageUtil.resetNowPage();
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData();
            }
        });
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new MyOrderListAdapter(mActivity, orderModelList, orderTitle);
        orderRecyclerView.setAdapter(orderAdapter);
        // Created before the getListData call at the end of this method, which reads its page
        // number and page size.
        mPageUtil = new PageUtil(smartRefreshLayout);
        mPageUtil.setPageUtilListener(new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                // A pull replaces the list by clearing first; a load-more only appends.
                orderModelList.clear();
                setModelList();
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                setModelList();
            }
        });
        getListData();
    }

    private void setModelList() {
        // The orders sit in different places in the response by tab: under getData() for the
        // "我的拼团" title and at top level otherwise. mCommonCallback uses the same split for its
        // emptiness check.
        if ("我的拼团".equals(orderTitle)) {

            orderModelList.addAll(respones.getData().getOrderList());
        } else {
            orderModelList.addAll(respones.getOrderList());
        }
        orderAdapter.setOrderModelArrayList(orderModelList);
    }

    private void initView() {
        mStatusLayout = mView.findViewById(R.id.fragment_my_order_list_statuslayout);
        smartRefreshLayout = mView.findViewById(R.id.fragment_my_order_list_ptr);
        orderRecyclerView = mView.findViewById(R.id.fragment_my_order_list_rv);
    }


    /**
     * One callback serves both list endpoints, so its checks branch on orderTitle just like
     * getListData.
     */
    private CommonCallback<OrderModel> mCommonCallback = new CommonCallback<OrderModel>() {
        @Override
        public void onSuccess(OrderModel respones) {
            // The refresh indicator always stops. The load-more indicator is stopped here only on
            // an empty result or a failure.
            smartRefreshLayout.finishRefresh();

            // Becomes true only when the list for this tab is present and has at least one order.
            boolean flag = false;
            if (respones != null) {
                if ("我的拼团".equals(orderTitle)) {
                    if (respones.getData() != null && respones.getData().getOrderList() != null && respones.getData().getOrderList().size() > 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } else {
                    if (respones.getOrderList() != null && respones.getOrderList().size() > 0) {
                        flag = true;
                        // Broadcasts this page's order count (a page of 10 orders posts 10) under
                        // the key "OrderListSize". This happens only for tabs that are not "我的拼团".
                        EventBus.getDefault().post(new EventBean<>("OrderListSize", respones.getOrderList().size()));
                    } else {
                        flag = false;
                    }
                }
            }
            if (flag) {
                mStatusLayout.showContent();
                // Stored before setTotalPage, so the page-finish callbacks that call setModelList
                // find the new response.
                MyOrderListFragment.this.respones = respones;
                mPageUtil.setTotalPage(respones.getTotalPage());
            } else {
                smartRefreshLayout.finishLoadMore();
                // The empty layout is shown for an empty page whether it came from a refresh or a
                // load-more.
                mStatusLayout.showEmpty();
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // Skips view and toast updates when the fragment is no longer attached to its
            // activity.
            if (isAdded()) {
                mStatusLayout.setErrorText(msg + "(" + code + ")");
                mStatusLayout.showError();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        }
    };
    /**
     * Created on first share and reused for later shares.
     */
    private ShareDialog shareDialog;
    /**
     * Sent only by the non-group endpoint; setSearchCriteria changes it and the retry button
     * clears it.
     */
    private String searchCriteria = "";

    private void getListData() {
        if ("我的拼团".equals(orderTitle)) {
            // The group-order endpoint takes no search text, so a search has no effect on the
            // "我的拼团" tab.
            API.getAssembleOrderList(mPageUtil.getNowPage(), mPageUtil.getPageShow(),
                    OrderListDataCenter.getOrderType(OrderListDataCenter.getOrderList(), orderTitle),
                    state, mCommonCallback);
        } else {
            API.getOrderListByCustomerUuid(mPageUtil.getNowPage(), mPageUtil.getPageShow(),
                    OrderListDataCenter.getOrderType(OrderListDataCenter.getOrderList(), orderTitle),
                    state, searchCriteria, mCommonCallback);
        }
    }

    private void initDialog() {
        // The null checks let initDialog run more than once without rebuilding the dialogs.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new Dialog(mActivity, R.style.dialog_loaing);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose, null);
            TextView text = view.findViewById(R.id.pay_type_label);
            text.setText("这么好的店铺，确定不要了吗？");
            cancelOrderDialog.setContentView(view);
            cancelOrderDialog.setCancelable(true);
            cancelOrderDialog.setCanceledOnTouchOutside(true);
            // Both dialogs inflate the same dialog_choose layout: method_one is the dismiss button
            // and method_two is the confirm button.
            Button btnCencal = cancelOrderDialog.findViewById(R.id.method_one);
            Button btnOK = cancelOrderDialog.findViewById(R.id.method_two);
            btnCencal.setOnClickListener(new OnDialogCancelListener());
            btnOK.setOnClickListener(new OnCancelOrderListener());
        }
        if (deleteOrderDialog == null) {
            deleteOrderDialog = new Dialog(mActivity, R.style.dialog_loaing);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose, null);
            TextView text1 = view.findViewById(R.id.pay_type_tip);
            text1.setVisibility(View.VISIBLE);
            text1.setText("删除订单后不可见");
            TextView text2 = view.findViewById(R.id.pay_type_label);
            text2.setText("确定要删除吗？");
            deleteOrderDialog.setContentView(view);
            deleteOrderDialog.setCancelable(true);
            deleteOrderDialog.setCanceledOnTouchOutside(true);
            Button btnCencal = deleteOrderDialog.findViewById(R.id.method_one);
            Button btnOK = deleteOrderDialog.findViewById(R.id.method_two);
            btnCencal.setOnClickListener(new OnDialogCancelListener());
            btnOK.setOnClickListener(new OnDeleteListener());
        }
        if (inputPwdDialog == null) {
            inputPwdDialog = new Dialog(mActivity, R.style.dialog_loaing);
            final View view = LayoutInflater.from(mActivity).inflate(R.layout.view_input_password, null);
            inputPwdDialog.setContentView(view);
            inputPwdDialog.setCancelable(true);
            inputPwdDialog.setCanceledOnTouchOutside(true);
            // On OK, the typed password is sent along with the order_id stored by an earlier row
            // action.
            final GridPasswordView et = view.findViewById(R.id.pswView);
            TextView tvok = view.findViewById(R.id.ok);
            tvok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputPwdDialog.dismiss();
                    confirmReceivedOrder(order_id, et.getPassWord());
                }
            });
        }
    }


    /**
     * 申请续租
     *
     * @param order_id
     */

    private void conOrder(String order_id) {
        // The loading dialog covers the request and is dismissed on both success and failure.
        circleLoadingDialog.show();
        API.conOrder(order_id, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                // Only this tab is reloaded after renewal, unlike the actions that go through
                // sendRefreFragment.
                smartRefreshLayout.autoRefresh();
                ToastUtil.showShort(mActivity, "续租成功");
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * Shared by both dialogs' dismiss buttons; it dismisses both, whichever one is showing.
     */
    private class OnDialogCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancelOrderDialog.dismiss();
            deleteOrderDialog.dismiss();
        }
    }

    private class OnCancelOrderListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The confirm button of cancelOrderDialog is wired here; a cancel with a reason goes
            // through the picker built in inintReasonView instead.
            cancelOrderDialog.show();
        }
    }

    private class OnDeleteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes the dialog before the request and deletes the order stored by the last delete
            // click.
            deleteOrderDialog.dismiss();
            deleteOrder(order_id);
        }
    }

    private void inintReasonView() {
        if (pvOptions == null) {
            // Built once. Only the first wheel index is used, and the reason is looked up in
            // reasons when the user picks it, so a list loaded later is still used.
            pvOptions = ReasonPicker.getInstance().showReasonPicker(mActivity, "选择取消原因", new ReasonPicker.OnReasonPickerListener() {
                @Override
                public void onSuccess(int options1, int option2, int options3, View v) {
                    cancelOrder(order_id, reasons.get(options1));
                }
            });

        }
    }

    private void getCancelOrderReson() {
        API.getOrderCancelReason(new CommonCallback<OrderCancelResponse>() {
            @Override
            public void onSuccess(OrderCancelResponse response) {
                // The server sends the reasons as one semicolon-separated string: "a;b;c" becomes
                // [a, b, c], and split drops trailing empties, so "a;b;" gives [a, b].
                // Arrays.asList returns a fixed-size list.
                reasons = Arrays.asList(response.getCancelRespons().split(";"));
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 取消订单
     *
     * @param order_id
     * @param reson
     */
    private void cancelOrder(String order_id, String reson) {
        circleLoadingDialog.show();
        API.cancelOrder(order_id, reson, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, "取消订单成功");
                // A cancelled order moves to another state, so the neighbouring tabs are reloaded
                // as well as this one.
                sendRefreFragment();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 去签收
     *
     * @param orderUuid
     */
    private void toConfirmOrderO(String orderUuid) {
        circleLoadingDialog.show();

        API.toConfirmOrder(orderUuid, new CommonCallback<MKBaseResponse>() {

            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, "确认订单成功！");
                sendRefreFragment();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String order_id) {
        circleLoadingDialog.show();
        API.deleteOrder(order_id, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse response) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, "删除订单成功！");
                sendRefreFragment();
            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 收货
     * @param order_id
     * @param pwd
     */
    private void confirmReceivedOrder(String order_id, String pwd) {
        circleLoadingDialog.show();
        // pwd is null from the row button and the typed password from inputPwdDialog.
        API.orderConfirmReceive(order_id, pwd, new CommonCallback<MKBaseResponse>() {
            @Override
            public void onSuccess(MKBaseResponse mkBaseResponse) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, "收货成功！");
                sendRefreFragment();

            }

            @Override
            public void onFailure(String code, String msg) {
                circleLoadingDialog.dismiss();
                ToastUtil.showShort(mActivity, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 刷新当前页和相邻页面
     */
    public void sendRefreFragment() {
        // Reloads this tab, then asks the host, which must be MyOrderActivity, to reload its
        // neighbours by index. With five states s0 to s4: s0 reloads tab 1, s4 reloads tab 3, and
        // s2 reloads tabs 1 and 3. A state not in the list reloads only this tab.
        smartRefreshLayout.autoRefresh();
        MyOrderActivity fragment = (MyOrderActivity) mActivity;
        if (state.equals(MyOrderActivity.stateList.get(0).getState())) {
            fragment.refreFragment(1);
        } else if (state.equals(MyOrderActivity.stateList.get(MyOrderActivity.stateList.size() - 1).getState())) {
            fragment.refreFragment(MyOrderActivity.stateList.size() - 2);
        } else {
            for (int i = 0; i < MyOrderActivity.stateList.size(); i++) {
                if (state.equals(MyOrderActivity.stateList.get(i).getState())) {
                    fragment.refreFragment(i - 1);
                    fragment.refreFragment(i + 1);
                    return;
                }
            }
        }
    }

    public void refreFragment() {
        // autoRefresh triggers the same refresh listener as a manual pull, so loading starts again
        // from the first page.
        smartRefreshLayout.autoRefresh();
    }

    public void setSearchCriteria(String searchCriteria) {
        // Only stored here; the new text takes effect on the next getListData call.
        this.searchCriteria = searchCriteria;
    }

    /**
     * 去分享
     */
    private void goShare(String orderId,OrderModel.OrderList.DetailListBean detailsBean) {
        ShareDataModel dataMode = new ShareDataModel();
        dataMode.setTitle(detailsBean.getProductName());
        dataMode.setDesc("-");
        dataMode.setImageUrl(detailsBean.getProductMainImageUrl());
        dataMode.setPrice(detailsBean.getPayPrice());
        // The share link carries the order id and the current customer's name taken from
        // UserDataCenter. The description is fixed to "-".
        String server_url = String.format("https://m.mall.example/topt?orderId=%s&customerName=%s", orderId, UserDataCenter.getUserModel(mActivity).getCustomerName());
        KLog.i("share", server_url);
        dataMode.setUrl(server_url);


        showShare(dataMode,detailsBean);
    }

    public void showShare(ShareDataModel share,OrderModel.OrderList.DetailListBean mDatas) {

        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        // The listener is set again on every call, so share analytics always report the item from
        // the latest share.
        shareDialog.showWithShare(share);


        shareDialog.setOnShapeListener(new ShareDialog.OnShapeListener() {
            @Override
            public void shape(String platform) {

                analysysShapeItem(mDatas,platform);

            }
        });
        // Styles the dialog's navigation bar white after the dialog is shown.
        ImmersionBar.with(getActivity(), shareDialog).navigationBarColor(R.color.white).init();
    }

    private void analysysShapeItem(OrderModel.OrderList.DetailListBean mDatas,String platform) {

        // Pay price must parse as a double; a non-numeric value makes parseDouble throw
        // NumberFormatException, and a null makes it throw NullPointerException. The brand fields
        // are sent empty.
        Analysys.shareItem(getActivity(),
                mDatas.getSkuNo(),//商品编码
                mDatas.getProductName(),
                "",//商品品牌
                "",//品牌分类
                Double.parseDouble(mDatas.getPayPrice()),//商品成交价格
                platform);//分享途径


    }
}

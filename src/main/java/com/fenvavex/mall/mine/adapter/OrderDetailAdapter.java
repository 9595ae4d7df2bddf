/*
 * Renders the sections of one order's detail screen as a multi-type RecyclerView list, where each
 * row type has its own layout and its own binding method. The host builds the adapter with the row
 * list, may set the order title and tab index, and then passes the fetched response to
 * setDetailData, which caches it and redraws every row. Until that call, convert binds nothing.
 * The order title and the status codes in the cached main order decide which sections are shown.
 * Actions that need the host, such as downloading an invoice, showing an agreement, contacting
 * service or configuring the bottom buttons, go through OrderDetailListener; product and store
 * taps start activities directly.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.mine.DeliveryOrderModel;
import com.fenvavex.dev_business.model.mine.InvoiceModel;
import com.fenvavex.dev_business.model.mine.OrderCustomerInfoModel;
import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.dev_business.model.mine.OrderDetailResponse;
import com.fenvavex.dev_business.model.mine.OrderMainAddressModel;
import com.fenvavex.dev_business.model.mine.OrderMainModel;
import com.fenvavex.dev_business.model.mine.TimeInterfaceModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.ChildListView;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.OrderCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.mine.AftersaleRefundActivity;
import com.fenvavex.mall.mine.ui.activity.AfterApplyActivity;
import com.fenvavex.mall.search.multipitem.DetailMultipleItem;
import com.fenvavex.mall.storeV2.StoreHomeActivity_v2;

import java.util.List;

/**
 * 描述：订单详情逻辑类
 */

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<DetailMultipleItem, BaseViewHolder> {
    /**
     * Host callback. Every use is null-checked, so the actions routed through it do nothing until
     * setOrderDetailListener is called.
     */
    private OrderDetailListener mListener;
    /**
     * Whole detail response cached by setDetailData. It must be non-null, together with
     * mOrderMain, before any row binds its data.
     */
    private OrderDetailResponse mDatas;
    /**
     * Main order taken from mDatas when the response arrives; nearly every binder reads its codes,
     * names and amounts.
     */
    private OrderMainModel mOrderMain;
    /**
     * orderTitle is a category label from the host, compared against fixed titles such as 服务订单,
     * 租赁订单, 虚拟订单 and 延保订单. mOrderState holds the status text that the status row last displayed.
     */
    private String orderTitle, mOrderState;
    /**
     * Gate for the download-invoice tap, changed through setDownloadInvoiceTv. It starts as true,
     * so taps go through until the host turns them off.
     */
    private boolean mDownloadInvoiceClickable = true;
    /**
     * Tab index supplied by the host. It is used only when opening the after-sale refund screen.
     */
    private int tabSelect;

    /**
     * Registers one layout per row type. Each type registered here also has a case in convert, so
     * a new row type needs an entry in both places.
     */
    public OrderDetailAdapter(List<DetailMultipleItem> data) {
        super(data);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_STATUS, R.layout.layout_item_order_detail_status);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_INFO, R.layout.layout_item_order_detail_logistics_info);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ERROR, R.layout.layout_item_order_detail_logistics_error);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS, R.layout.layout_item_order_detail_logistics_address);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_LEAVE_MSG, R.layout.layout_item_order_detail_leave_msg);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_EXTENDED_WARRANTY, R.layout.layout_item_order_detail_extended_warranty);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_INVOICE, R.layout.layout_item_order_detail_invoice);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_MAIN_END_TIME, R.layout.layout_item_order_detail_main_end_time);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_DOWNLOAD_INVOICE, R.layout.layout_item_order_detail_download_invoice);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_STORE_NAME, R.layout.layout_item_order_detail_store_name);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_DISCOUNT_LIST, R.layout.layout_item_order_detail_discount_list);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_SUITINFO_LIST, R.layout.layout_item_order_detail_suitinfo_list);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_CHILD_PRO_LIST, R.layout.layout_item_order_detail_child_pro_list);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_CARD_AND_CARDPWD, R.layout.layout_item_order_detail_card_and_cardpwd);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_ON_SALE, R.layout.layout_item_order_detail_on_sale);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_INFO, R.layout.layout_item_order_detail_info);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_PROCESSING_LOG, R.layout.layout_item_order_detail_processing_log);
        addItemType(DetailMultipleItem.ITEM_ORDER_DETAIL_SERVICE_PHONE, R.layout.layout_item_order_detail_service_phone);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailMultipleItem item) {
        // Rows bound before setDetailData runs keep their layout defaults. The
        // notifyDataSetChanged in setDetailData binds them again once data exists.
        if (mDatas == null || mOrderMain == null) {
            return;
        }
        // Dispatches by row type to a binder that reads only the cached response, the title and
        // the tab index. None of the binders fetch data themselves.
        switch (item.getItemType()) {
            case DetailMultipleItem.ITEM_ORDER_DETAIL_STATUS: {
                setOrderStatus(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_INFO: {
                setLogisticsInfo(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ADDRESS: {
                setLogisticsAddress(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_LOGISTICS_ERROR: {
                setLogisticsError(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_LEAVE_MSG: {
                setLeaveMsg(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_EXTENDED_WARRANTY: {
                setExtendedWarranty(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_INVOICE: {
                setInvoiceInfo(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_MAIN_END_TIME: {
                setMainEndTime(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_DOWNLOAD_INVOICE: {
                setDownloadInvoice(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_STORE_NAME: {
                setStoreName(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_DISCOUNT_LIST: {
                setDiscountList(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_SUITINFO_LIST: {
                setSuitInfoList(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_CHILD_PRO_LIST: {
                setChildProList(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_ON_SALE: {
                setPreferential(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_INFO: {
                setOrderInfo(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_PROCESSING_LOG: {
                setProcessingLog(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_SERVICE_PHONE: {
                setServicePhone(holder);
                break;
            }
            case DetailMultipleItem.ITEM_ORDER_DETAIL_CARD_AND_CARDPWD: {
                setCardAndCardpwd(holder);
                break;
            }
        }
    }

    /**
     * 设置数据
     *
     * @param result
     */
    public void setDetailData(OrderDetailResponse result) {
        // The result must not be null, because getOrderMain is called on it straight away.
        mDatas = result;
        mOrderMain = result.getOrderMain();
        // A full refresh binds every row again, so each section reflects the new response.
        notifyDataSetChanged();
    }

    /**
     * The title is read at bind time, so it should be set before setDetailData triggers the first
     * bind.
     */
    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    /**
     * Like the title, this takes effect when the product row is next bound and its after-sale
     * callback runs.
     */
    public void setTabSelect(int tabSelect) {
        this.tabSelect = tabSelect;
    }

    /**
     * 设置订单状态按钮
     */
    private void setStateButton(String orderState, TextView tv_orderStatus) {
        // Code "1" shows the awaiting-payment label and passes true as the bottom-button flag.
        // Codes "02", "03", "5" and "6" show their own labels and pass false. Any other code
        // leaves both the text and the buttons untouched.
        if ("1".equals(orderState)) {
            tv_orderStatus.setText("等待买家付款");
            setBottomButton(true);
        } else if ("02".equals(orderState)) {
            tv_orderStatus.setText("派单中");
            setBottomButton(false);
        } else if ("03".equals(orderState)) {
            tv_orderStatus.setText("服务中");
            setBottomButton(false);
        } else if ("5".equals(orderState)) {
            tv_orderStatus.setText("交易成功");
            setBottomButton(false);
        } else if ("6".equals(orderState)) {
            tv_orderStatus.setText("交易关闭");
            setBottomButton(false);
        }
    }

    /**
     * Sets the status icon and label, remembers the label for the end-time row, and runs the
     * payment countdown when it applies.
     */
    private void setOrderStatus(BaseViewHolder holder) {
        TextView tv_orderStatus = holder.getView(R.id.order_status);
        ImageView iv_order_status = holder.getView(R.id.iv_order_status);
        // The order-state code drives the icon and, for service or cleaning orders, the label. The
        // countdown depends on the separate state field.
        String orderState = mOrderMain.getOrderState();
        setStatusImg(iv_order_status, orderState);
        // A service order, or any order whose status name is non-empty and whose type name
        // contains 清洗, takes its label from setStateButton. Every other order shows the server's
        // status name and asks the host to hide its bottom buttons.
        if ("服务订单".equals(orderTitle) && !isContainsRinse()) {
            setStateButton(orderState, tv_orderStatus);
        } else if (isContainsRinse()) {
            setStateButton(orderState, tv_orderStatus);
        } else {
            if (mListener != null) {
                mListener.initBottomeButton(false, false);
            }
            tv_orderStatus.setText(mOrderMain.getOrderStatusName());
        }
        // This is read after the branch, so it holds the label actually shown. setMainEndTime
        // compares it with 交易成功, which means that row depends on the status row having been bound
        // first.
        mOrderState = tv_orderStatus.getText().toString();
        OrderCountDownTimerView orderCountDownTimerView = holder.getView(R.id.count_down_timer_view);
        String state = mOrderMain.getState();
        // The countdown runs only when the state is "1". The response's time model then supplies
        // the days, hours, minutes and seconds that seed the timer.
        if ("1".equals(state)) {
            TimeInterfaceModel time = mDatas.getTime();
            orderCountDownTimerView.setVisibility(View.VISIBLE);
            orderCountDownTimerView.setTime(time.getDay(), time.getHour(), time.getMinute(), time.getSecond());
            orderCountDownTimerView.start();
            // Hides the timer once it reports that it has finished, so an expired payment window
            // no longer shows.
            orderCountDownTimerView.setFinishListener(() -> orderCountDownTimerView.setVisibility(View.GONE));
        } else {
            orderCountDownTimerView.setVisibility(View.GONE);
        }
    }

    /**
     * Codes map to icons as follows: "1" awaiting payment, "2" and "3" awaiting delivery, "4"
     * awaiting receipt, "5" success and "6" closed. Any other value, including two-digit codes
     * such as "02", falls back to the success icon.
     */
    private void setStatusImg(ImageView iv_order_status, String status) {
        int res;
        if ("1".equals(status)) {
            res = R.drawable.icon_order_state_stay_pay;
        } else if ("2".equals(status) || "3".equals(status)) {
            res = R.drawable.icon_order_state_stay_delivery;
        } else if ("4".equals(status)) {
            res = R.drawable.icon_order_state_stay_goods;
        } else if ("5".equals(status)) {
            res = R.drawable.icon_order_state_suc;
        } else if ("6".equals(status)) {
            res = R.drawable.icon_order_state_close;
        } else {
            res = R.drawable.icon_order_state_suc;
        }
        // Uses the adapter's context resources. The icon is applied as the view's background, not
        // as its image source.
        iv_order_status.setBackground(mContext.getResources().getDrawable(res));
    }

    private void setLogisticsInfo(BaseViewHolder holder) {
        ConstraintLayout cl_logistics_info = holder.getView(R.id.cl_logistics_info);
        // Service orders reuse the logistics rows. The first line shows the date plus 上午 when the
        // time is "AM", or 下午 for any other value including null. The second line shows the
        // service type, and the phone line is hidden.
        if ("服务订单".equals(orderTitle)) {
            cl_logistics_info.setVisibility(View.VISIBLE);
            String serviceTime = mOrderMain.getServiceTime();
            String str;
            if ("AM".equals(serviceTime)) {
                str = " 上午";
            } else {
                str = " 下午";
            }
            String serviceDate = mOrderMain.getServiceDate();
            // A null or empty date becomes an empty string, so the label never shows the word
            // null.
            if (TextUtils.isEmpty(serviceDate)) {
                serviceDate = "";
            }
            String finalStr = str;
            String finalServiceDate = serviceDate;
            holder.setText(R.id.tv_logistics_resource, "服务时间:" + finalServiceDate + finalStr)
                    .setText(R.id.tv_logistics_num, "服务类型:" + mOrderMain.getOrderTypeName());
            holder.getView(R.id.tv_logistics_mobile).setVisibility(View.GONE);
        } else {
            // Non-service orders show carrier details here. The order type name must be non-null,
            // because contains is called on it.
            String state = mOrderMain.getState();
            DeliveryOrderModel deliveryOrder = mDatas.getDeliveryOrder();
            // 租赁订单及未支付订单不显示物流信息
            if (deliveryOrder != null && !"租赁订单".equals(orderTitle) &&
                    !mOrderMain.getOrderTypeName().contains("租赁") && !"1".equals(state)) {
                // Details appear only when the delivery UUID is non-empty. When this or any outer
                // condition fails, no branch hides the container, so it keeps whatever visibility
                // it already had.
                if (deliveryOrder.getDeliveryUuid().length() > 0) {//是否存在物流信息
                    cl_logistics_info.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_logistics_resource, "承运来源:" + deliveryOrder.getLogisCompany())
                            .setText(R.id.tv_logistics_num, "运单编号:" + deliveryOrder.getLogicNo())
                            .setText(R.id.tv_logistics_mobile, "官方电话:" + deliveryOrder.getLogisCompanyTel());
                }
            }
        }
    }

    private void setLogisticsError(BaseViewHolder holder) {
        LinearLayout ll_errorRoot = holder.getView(R.id.ll_order_detail_logistics_error_root);
        String state = mOrderMain.getState();
        DeliveryOrderModel deliveryOrder = mDatas.getDeliveryOrder();
        // The warning can appear only in states "4" and "5". For example, state "4" with a
        // delivery record and an empty waybill number shows the delivery description. Any other
        // state hides the row.
        if (!"4".equals(state) && !"5".equals(state)) {
            ll_errorRoot.setVisibility(View.GONE);
        } else {
            // In states "4" or "5" with no delivery record, the row's visibility is left
            // unchanged.
            if (deliveryOrder != null) {
                String logicNo = deliveryOrder.getLogicNo();
                if (!StringUtils.isEmpty(logicNo)) {
                    ll_errorRoot.setVisibility(View.GONE);
                } else {
                    ll_errorRoot.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_logistics_error_note, String.format("提示：%s", deliveryOrder.getDeliveryDesc()));
                }
            }
        }
    }

    /**
     * Shows the recipient's name, phone and address, except on virtual orders.
     */
    private void setLogisticsAddress(BaseViewHolder holder) {
        ConstraintLayout cl_logistics_address = holder.getView(R.id.cl_logistics_address);
        // Virtual orders never show an address. For other orders, a missing address leaves the
        // container's visibility unchanged.
        if ("虚拟订单".equals(orderTitle)) {
            cl_logistics_address.setVisibility(View.GONE);
        } else {
            OrderMainAddressModel orderAddress = mDatas.getOrderAddress();
            if (orderAddress != null) {
                cl_logistics_address.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_logistics_user, orderAddress.getName())
                        .setText(R.id.tv_logistics_phone, orderAddress.getMobile())
                        .setText(R.id.tv_logistics_address, orderAddress.getAddress());
            }
        }
    }

    private void setLeaveMsg(BaseViewHolder holder) {
        ConstraintLayout cl_leave_msg = holder.getView(R.id.cl_leave_msg);
        // A null note and an empty note both hide the buyer message block.
        if (mOrderMain.getNote() == null || mOrderMain.getNote().length() <= 0) {
            cl_leave_msg.setVisibility(View.GONE);
        } else {
            cl_leave_msg.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_leave_msg_content, mOrderMain.getNote());
        }
    }

    private void setExtendedWarranty(BaseViewHolder holder) {
        LinearLayout ll_extended_warranty = holder.getView(R.id.ll_extended_warranty);
        OrderCustomerInfoModel orderCustomerInfo = mOrderMain.getOrderCustomerInfo();
        // Each helper call gets a value, the view that displays it and the row that encloses it,
        // so each field's row is handled on its own. The first five fields are text and the last
        // three are image keys.
        if (orderCustomerInfo != null) {
            ll_extended_warranty.setVisibility(View.VISIBLE);
            //机型分类
            StringUtils.stringIsNullGone(orderCustomerInfo.getMachineTypeCodeName(), holder.getView(R.id.tv_machine_type_content),
                    holder.getView(R.id.ll_extended_warranty_machine_type));
            //品牌代码
            StringUtils.stringIsNullGone(orderCustomerInfo.getBrandCodeName(), holder.getView(R.id.tv_brand_content),
                    holder.getView(R.id.ll_extended_warranty_brand));
            //机器类型
            StringUtils.stringIsNullGone(orderCustomerInfo.getMachineType(), holder.getView(R.id.tv_type_content),
                    holder.getView(R.id.ll_extended_warranty_type));
            //机器号码
            StringUtils.stringIsNullGone(orderCustomerInfo.getMachineNo(), holder.getView(R.id.tv_machine_no_content),
                    holder.getView(R.id.ll_extended_warranty_machine_no));
            //购买日期
            StringUtils.stringIsNullGone(orderCustomerInfo.getMachineBuyDate(), holder.getView(R.id.tv_buy_date_content),
                    holder.getView(R.id.ll_extended_warranty_buy_date));
            //升级发票
            StringUtils.urlIsNullGone(orderCustomerInfo.getInvoiceImageKey(), holder.getView(R.id.iv_upgrade_invoice_content),
                    holder.getView(R.id.ll_extended_warranty_upgrade_invoice));
            //机型代码
            StringUtils.urlIsNullGone(orderCustomerInfo.getInvoiceImageKeyTwo(), holder.getView(R.id.iv_machine_model_content),
                    holder.getView(R.id.ll_extended_warranty_machine_model));
            //身份证正反面
            StringUtils.urlIsNullGone(orderCustomerInfo.getInvoiceImageKeyThree(), holder.getView(R.id.iv_id_card_content),
                    holder.getView(R.id.ll_extended_warranty_id_card));
        } else {
            // Without customer information the whole warranty block is hidden.
            ll_extended_warranty.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the invoice category, title, status and type, plus an optional content line.
     */
    private void setInvoiceInfo(BaseViewHolder holder) {
        InvoiceModel invoice = mDatas.getInvoice();
        ConstraintLayout cl_invoice = holder.getView(R.id.cl_invoice);
        if (invoice != null) {
            cl_invoice.setVisibility(View.VISIBLE);
            // Each call passes the target view, the raw value and the label to show with it.
            StringUtils.setTextData(holder.getView(R.id.tv_invoice_species), invoice.getInvoiceCate(), "发票种类");
            StringUtils.setTextData(holder.getView(R.id.tv_invoice_head), invoice.getInvoiceTitle(), "发票抬头");
            StringUtils.setTextData(holder.getView(R.id.tv_invoice_state), invoice.getInvoiceStateStr(), "发票状态");
            StringUtils.setTextData(holder.getView(R.id.tv_invoice_type), invoice.getInvoiceType(), "发票类型");
            TextView tvContent = holder.getView(R.id.tv_invoice_content);
            // The content line is hidden for a 增值税专票 invoice or when the content is empty.
            // Otherwise it shows the label followed by the content, passed through stringIsNullto.
            if ("增值税专票".equals(invoice.getInvoiceType())
                    || TextUtils.isEmpty(invoice.getInvoiceContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(String.format("发票内容:  %s", StringUtils.stringIsNullto(invoice.getInvoiceContent())));
            }
        } else {
            cl_invoice.setVisibility(View.GONE);
        }
    }

    private void setMainEndTime(BaseViewHolder holder) {
        ConstraintLayout cl_main_end_time = holder.getView(R.id.cl_main_end_time);
        OrderDetailModel[] detailList = mDatas.getDetailList();
        // The row shows only when the displayed status is 交易成功, the detail list exists, and the
        // first detail line has at least one of the two end times. Only the first line is read,
        // even when the order has several products.
        if (!"交易成功".equals(mOrderState) || detailList == null ||
                (StringUtils.isEmpty(detailList[0].getNotMainEndTime()) && StringUtils.isEmpty(detailList[0].getMainEndTime()))) {
            cl_main_end_time.setVisibility(View.GONE);
        } else {
            cl_main_end_time.setVisibility(View.VISIBLE);
            // Both labels are set even when only one date is present; the missing one shows
            // whatever raw value the model returns after its label.
            holder.setText(R.id.tv_as_of_end_time, "主要部件: " + detailList[0].getMainEndTime())
                    .setText(R.id.tv_as_of_not_end_time, "非主要部件: " + detailList[0].getNotMainEndTime());
        }

    }

    private void setDownloadInvoice(BaseViewHolder holder) {
        ConstraintLayout cl_download_invoice = holder.getView(R.id.cl_download_invoice);
        InvoiceModel invoiceModel = mDatas.getInvoice();
        // The download row needs an invoice that has a non-empty URL.
        if (invoiceModel != null && !StringUtils.isEmpty(invoiceModel.getInvoiceUrl())) {
            cl_download_invoice.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_lock_invoice).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    return;
                }
            });
            holder.getView(R.id.tv_download_invoice).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The flag is checked at tap time, not bind time. Calling setDownloadInvoiceTv
                    // therefore affects rows already on screen without binding them again.
                    if (mDownloadInvoiceClickable) {
                        if (mListener != null) {
                            mListener.downLoadInvoice(invoiceModel.getInvoiceUrl());
                        }
                    }
                }
            });
        } else {
            cl_download_invoice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the store name and makes the whole store row open that store's home page.
     */
    private void setStoreName(BaseViewHolder holder) {
        holder.setText(R.id.tv_store_name, mOrderMain.getStoreName());
        holder.getView(R.id.cl_store_name).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, StoreHomeActivity_v2.class);
                // The store UUID is passed under the "store_id" extra.
                intent.putExtra("store_id", mOrderMain.getStoreUuid());
                mContext.startActivity(intent);
            }
        });
    }

    private void setDiscountList(BaseViewHolder holder) {
        RecyclerView recycler_view_discount_list = holder.getView(R.id.recycler_view_discount_list);
        // A null or empty discount list hides the recycler. Otherwise a new adapter and layout
        // manager are created on every bind.
        if (mOrderMain.getDiscountModel() != null && mOrderMain.getDiscountModel().size() > 0) {
            recycler_view_discount_list.setVisibility(View.VISIBLE);
            DiscountAdapter discountAdapter = new DiscountAdapter(mOrderMain.getDiscountModel(), mContext);
            recycler_view_discount_list.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view_discount_list.setAdapter(discountAdapter);
        } else {
            recycler_view_discount_list.setVisibility(View.GONE);
        }
    }

    private void setSuitInfoList(BaseViewHolder holder) {
        RecyclerView recycler_view_suit_info_list = holder.getView(R.id.recycler_view_suit_info_list);
        // Only a null suit list hides this section; an empty list still leaves the recycler
        // visible.
        if (mOrderMain.getSuitInfoList() == null) {
            recycler_view_suit_info_list.setVisibility(View.GONE);
        } else {
            recycler_view_suit_info_list.setVisibility(View.VISIBLE);
            MyOrderChildAdapter_SuitInfo adapter = new MyOrderChildAdapter_SuitInfo(mContext);
            recycler_view_suit_info_list.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view_suit_info_list.setAdapter(adapter);
            adapter.setSuitInfoListBeans(mOrderMain.getSuitInfoList());
            // The click position indexes back into the same suit list to find the SKU, which is
            // sent to the product page as "item_uid".
            adapter.setItemClickListener((v, position) -> {
                String skuNo = mOrderMain.getSuitInfoList().get(position).getSkuNo();
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("item_uid", skuNo);
                mContext.startActivity(intent);
            });
        }
    }

    private void setChildProList(BaseViewHolder holder) {
        ChildListView list_view_child_pro_list = holder.getView(R.id.list_view_child_pro_list);
        // Each bind creates a fresh product adapter from the order, the discount and detail
        // arrays, and the state, order-state and type codes. Its item callback uses the position
        // to index into the detail list and open that product.
        OrderProductAdapter adapter = new OrderProductAdapter(mContext, mOrderMain,
                mDatas.getDiscountList(), mDatas.getDetailList(), mOrderMain.getState(), mOrderMain.getOrderState(), mOrderMain.getOrderType(),
                position -> {
                    String productUuid = mDatas.getDetailList()[position].getProductUuid();
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("item_uid", productUuid);
                    mContext.startActivity(intent);
                });
        // The "what" value picks the action. A value of 1 opens the apply screen in mode 2, a
        // value of 0 opens the after-sale view, and any other value asks the server whether a
        // complaint already exists before opening one.
        adapter.setOnItemSalesClickListener((view, what, position, title) -> {
            OrderDetailModel orderDetailModel = mDatas.getDetailList()[position];
            String orderId = mOrderMain.getOrderId();
            if (what == 1) {
                AfterApplyActivity.startActionActivit(mContext, 2, 0, orderTitle, mDatas, position, null);
            } else if (what == 0) {
                // 查看售后
                AftersaleRefundActivity.startActionActivit(mContext, orderTitle, tabSelect, mDatas, position);
            } else {
                // 开投诉单
                API.checkOrderIsComplainted("2", orderDetailModel.getUuid(), orderId, new CommonCallback<MKBaseResponse>() {
                    @Override
                    public void onSuccess(MKBaseResponse response) {
                        // The response state must be non-null, because equals is called on it
                        // rather than on the literal.
                        if (response.getState().equals("1")) {
                            ToastUtil.showShort(mContext, "您已提交过投诉申请");
                        } else {
                            AfterApplyActivity.startActionActivit(mContext, 4, 0, orderTitle, mDatas, position, null);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showShort(mContext, msg + "(" + code + ")");
                    }
                });
            }
        });

        // The title and type name are set after the adapter is attached. The explicit
        // notifyDataSetChanged then redraws the list with them.
        list_view_child_pro_list.setAdapter(adapter);
        adapter.setOrderTitle(orderTitle);
        adapter.setOrderTypeName(mOrderMain.getOrderTypeName());
        adapter.notifyDataSetChanged();
    }

    /**
     * 卡密信息
     */
    private void setCardAndCardpwd(BaseViewHolder holder) {
        RecyclerView recycler_view_card_and_cardpwd = holder.getView(R.id.recycler_view_card_and_cardpwd);
        // The card and password list is hidden for service orders unless the type name contains
        // 清洗. Other orders show it only when the order type is "9" and the status name is 交易成功.
        if ("服务订单".equals(orderTitle) && !mOrderMain.getOrderTypeName().contains("清洗")) {
            recycler_view_card_and_cardpwd.setVisibility(View.GONE);
        } else {
            if ("9".equals(mOrderMain.getOrderType()) && "交易成功".equals(mOrderMain.getOrderStatusName())) {
                recycler_view_card_and_cardpwd.setVisibility(View.VISIBLE);
                CardPwdAdapter cardPwdAdapter = new CardPwdAdapter(mContext);
                recycler_view_card_and_cardpwd.setLayoutManager(new LinearLayoutManager(mContext));
                // The models are given to the adapter before it is attached, so the first layout
                // pass already has them.
                cardPwdAdapter.setListModels(mOrderMain.getOutList());
                recycler_view_card_and_cardpwd.setAdapter(cardPwdAdapter);
            } else {
                recycler_view_card_and_cardpwd.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the price summary: freight, reductions, bean deductions, total and amount paid.
     */
    private void setPreferential(BaseViewHolder holder) {
        ConstraintLayout cl_on_sale = holder.getView(R.id.cl_on_sale);
        // This uses the same service-order gate as the card list. The type name must be non-null,
        // because contains is called on it.
        if ("服务订单".equals(orderTitle) && !mOrderMain.getOrderTypeName().contains("清洗")) {
            cl_on_sale.setVisibility(View.GONE);
        } else {
            cl_on_sale.setVisibility(View.VISIBLE);
            // Freight shows 包邮 when the affixation value parses to 0.0, and a two-decimal yuan
            // amount otherwise, so the value must be a numeric string. The activity reduction is
            // order free price minus total free price. The store discount is freight minus temp
            // freight minus order free price; for example, 100, 10 and 20 give ¥ 70.00. The two
            // bean deductions are shown with a leading minus sign.
            holder.setText(R.id.tv_freight_value, 0.0 == Double.valueOf(mOrderMain.getAffixation()) ? "包邮" : "¥ " + BigDecimalUtils.getMoneyValue(mOrderMain.getAffixation(), 2))
                    .setText(R.id.tv_action_reduce_value, "¥ " + BigDecimalUtils.sub(mOrderMain.getOrderFreePrice(), mOrderMain.getTotalFreePrice(), 2))
                    .setText(R.id.tv_store_preferential_value, "¥ " + BigDecimalUtils.sub(BigDecimalUtils.sub(mOrderMain.getFreight(), mOrderMain.getTempFreight(), 2), mOrderMain.getOrderFreePrice(), 2))
                    .setText(R.id.tv_real_payment_value, BigDecimalUtils.getPrice(mOrderMain.getPayMoney()))
                    .setText(R.id.tv_total_price_value, BigDecimalUtils.getPrice(mOrderMain.getTotalPrice()))
                    .setText(R.id.tv_gold_deduction_value, "-" + BigDecimalUtils.getPrice(mOrderMain.getGoldenBeanPay()))
                    .setText(R.id.tv_silver_deduction_value, "-" + BigDecimalUtils.getPrice(mOrderMain.getSilveryBeanPay()));
        }
    }

    private void setOrderInfo(BaseViewHolder holder) {
        // The agreement title and button appear only in state "7" on lease or extended-warranty
        // orders.
        boolean isAgreement = "7".equals(mOrderMain.getState()) && ("租赁订单".equals(orderTitle) || "延保订单".equals(orderTitle));
        holder.setText(R.id.tv_order_num, "订单编号：" + mOrderMain.getOrderId())
                .setText(R.id.tv_order_time, "订单时间：" + mOrderMain.getOrderTime());
        holder.getView(R.id.tv_agreement_title).setVisibility(isAgreement ? View.VISIBLE : View.GONE);
        // Copies the order ID to the clipboard as plain text and confirms with a toast.
        holder.getView(R.id.tv_order_copy).setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", mOrderMain.getOrderId());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showShort(mContext, "已复制到剪贴板");
        });
        TextView tv_agreement_btn = holder.getView(R.id.tv_agreement_btn);
        tv_agreement_btn.setVisibility(isAgreement ? View.VISIBLE : View.GONE);
        // The listener receives the whole response, so it can build the agreement from any part of
        // the order.
        tv_agreement_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener != null) {
                    mListener.showAgreement(mDatas);
                }
            }
        });
        TextView tv_verification_code = holder.getView(R.id.tv_verification_code);
        // The verification code is shown for order type "2". The state test checks whether the
        // state is a substring of "16", so states "1", "6" and "16" hide the code while "5" shows
        // it.
        if ("2".equals(mOrderMain.getOrderType()) && !("16".contains(mOrderMain.getOrderState()))) {
            tv_verification_code.setVisibility(View.VISIBLE);
            tv_verification_code.setText("核 销 码 ：" + mOrderMain.getVerificationCode());
        } else {
            tv_verification_code.setVisibility(View.GONE);
        }
        RelativeLayout rl_store_coupon = holder.getView(R.id.rl_store_coupon);
        // The discount array must be non-null here. Entries before the first one with free type
        // "2" hide the coupon row, and that entry and any later ones keep it visible. For example,
        // types "1", "2", "1" end with the row visible. With several type-"2" entries, the last
        // one's text and gift list win.
        if (mDatas.getDiscountList().length > 0) {
            rl_store_coupon.setVisibility(View.VISIBLE);
            boolean hasStoreCoupon = false;
            for (int i = 0; i < mDatas.getDiscountList().length; i++) {
                if ("2".equals(mDatas.getDiscountList()[i].getOrderFreeType())) {
                    hasStoreCoupon = true;
                    rl_store_coupon.setVisibility(View.VISIBLE);
                    // An empty description is shown as 无 so the line is never blank.
                    String desc = StringUtils.isEmpty(mDatas.getDiscountList()[i].getDesc()) ? "无" : mDatas.getDiscountList()[i].getDesc();
                    holder.setText(R.id.tv_store_coupon_content, desc);
                    RecyclerView rv_store_coupon_content = holder.getView(R.id.rv_store_coupon_content);
                    // The gift recycler follows whether that entry has a gift list; a new
                    // CxGiveAdapter is created on every bind.
                    if (mDatas.getDiscountList()[i].getGiftProductModelList() != null) {
                        rv_store_coupon_content.setVisibility(View.VISIBLE);
                        CxGiveAdapter cxGiveAdapter = new CxGiveAdapter(mContext, true, "1", false, mDatas.getDiscountList()[i].getGiftProductModelList());
                        rv_store_coupon_content.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_store_coupon_content.setAdapter(cxGiveAdapter);
                    } else {
                        rv_store_coupon_content.setVisibility(View.GONE);
                    }
                } else if (!hasStoreCoupon) {
                    rl_store_coupon.setVisibility(View.GONE);
                }
            }
        } else {
            rl_store_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the service progress entries, or hides the section when there are none.
     */
    private void setProcessingLog(BaseViewHolder holder) {
        ConstraintLayout cl_processing_log = holder.getView(R.id.cl_processing_log);
        // 服务进程
        RecyclerView rv_log = holder.getView(R.id.rv_log);
        // A null log array and an empty one both hide the whole section.
        if (mDatas.getOrderServiceLogList() != null && mDatas.getOrderServiceLogList().length > 0) {
            cl_processing_log.setVisibility(View.VISIBLE);
            rv_log.setFocusableInTouchMode(false);
            rv_log.requestFocus();
            LogListAdapter logListAdapter = new LogListAdapter(mContext, "2");
            rv_log.setLayoutManager(new LinearLayoutManager(mContext));
            rv_log.setAdapter(logListAdapter);
            // The logs are given to the adapter after it is attached to the recycler.
            logListAdapter.setLogListModels(mDatas.getOrderServiceLogList());
        } else {
            cl_processing_log.setVisibility(View.GONE);
        }
    }

    /**
     * The label is fixed text. A tap is forwarded to the host's ContactCustomerService when a
     * listener is set.
     */
    private void setServicePhone(BaseViewHolder holder) {
        TextView tv_call_phone = holder.getView(R.id.tv_call_phone);
        ConstraintLayout cl_call_phone = holder.getView(R.id.cl_call_phone);
        tv_call_phone.setText("联系客服");
        cl_call_phone.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.ContactCustomerService();
            }
        });
    }

    /**
     * Always passes true as the first argument. The caller's flag becomes the second argument of
     * initBottomeButton.
     */
    private void setBottomButton(boolean isShow) {
        if (mListener != null) {
            mListener.initBottomeButton(true, isShow);
        }
    }

    /**
     * An empty status name returns false without reading the type name. Otherwise the type name
     * must be non-null, because contains is called on it.
     */
    private boolean isContainsRinse() {
        return !TextUtils.isEmpty(mOrderMain.getOrderStatusName()) && mOrderMain.getOrderTypeName().contains("清洗");
    }

    /**
     * 设置下载发票按钮是否可用
     */
    public void setDownloadInvoiceTv(boolean isClickable) {
        // Takes effect on the next tap, because the download handler reads this flag when it
        // fires.
        mDownloadInvoiceClickable = isClickable;
    }

    /**
     * Callbacks the host implements for actions that this adapter cannot complete on its own.
     */
    public interface OrderDetailListener {
        void downLoadInvoice(String url);

        void callServicePhone(String phone);

        /**
         * btnShow tells the host whether to show bottom buttons at all, and isShowProtocol carries
         * the per-status flag from setStateButton.
         */
        void initBottomeButton(boolean btnShow, boolean isShowProtocol);

        void showAgreement(OrderDetailResponse response);

        void ContactCustomerService();
    }

    /**
     * May be set or replaced at any time. Handlers read the field when they fire, and a null
     * listener turns those actions into no-ops.
     */
    public void setOrderDetailListener(OrderDetailListener listener) {
        this.mListener = listener;
    }
}

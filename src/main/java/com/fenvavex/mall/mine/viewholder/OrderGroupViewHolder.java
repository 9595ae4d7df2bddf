/*
 * Holds the views of one order card and runs a nested list of the order's lines inside it. The
 * constructor looks up every view once, gives the inner RecyclerView an AutoMeasureLayoutManager
 * and a MyOrderChildAdapter, and routes that adapter's row and after-sales clicks to whatever
 * OrderChildClickListener is set when the click arrives. Binding code fills the card through the
 * getters and pushes each order's lines through setDetailList, which feeds the same adapter on
 * every rebind instead of building a new one.
 */
package com.fenvavex.mall.mine.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderModel;
import com.fenvavex.dev_uikit.widget.AutoMeasureLayoutManager;
import com.fenvavex.dev_uikit.widget.SnapUpCountDownTimerView;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.adapter.MyOrderChildAdapter;

import java.util.List;

/**
 * One instance belongs to one inflated card and is reused by the RecyclerView for other orders, so
 * anything a binder changes on these views stays until a later bind changes it again.
 */
public class OrderGroupViewHolder extends RecyclerView.ViewHolder {

    private TextView store_name;
    private TextView order_status;
    private TextView orderNo, orderWarehouseName;


    private RecyclerView itemRecyclerView;
    private RecyclerView itemRecyclerView_suitinfo;
    /**
     * Mirrors the last list passed to setDetailList, which the adapter also receives.
     */
    private List<OrderModel.OrderList.DetailListBean> detailList;
    private List<OrderModel.OrderList.DiscountModel> discountModel;
    /**
     * Created once in the constructor and kept for the holder's life; setDetailList hands each new
     * order's lines to whatever adapter this field holds.
     */
    private MyOrderChildAdapter childAdapter;

    private TextView orderTotalNum;
    private TextView tvGoldDeuction;
    private TextView tvSilveryDeuction;
    private TextView tvTaxReduction;
    private TextView orderPrice;
    private TextView orderShip;
    private TextView btn_left;
    private TextView btn_right;
    private TextView btn_center, btn_contact_service, btn_download_attachment;
    private RelativeLayout bottom_layout;

    /**
     * Read when a click arrives, not when the adapter is built, so it can be set at any time after
     * construction.
     */
    private OrderChildClickListener orderChildClickListener;
    private RelativeLayout bottom_cx_rel;
    private TextView bottom_cx_tv;
    private RecyclerView bottom_cx_give_rv;
    private View bottom_cx_line;

    public TextView getTvTaxReduction() {
        return tvTaxReduction;
    }

    /**
     * Countdown row and its timer view, found in the constructor; like every setter in this class,
     * their setters only swap the stored reference and leave the view tree alone.
     */
    private LinearLayout ll_remain_time;
    private SnapUpCountDownTimerView timerView;

    public OrderGroupViewHolder(View itemView, final Context mContext) {
        super(itemView);
        store_name = (TextView) itemView.findViewById(R.id.order_store_name);
        order_status = (TextView) itemView.findViewById(R.id.order_store_status);
        orderNo = (TextView) itemView.findViewById(R.id.order_no_tv);
        orderWarehouseName = (TextView) itemView.findViewById(R.id.order_warehouse_name_tv);
        itemRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_view);

        //解决 recyclerView中嵌套recyclerView 数据显示不全问题
        AutoMeasureLayoutManager autoMeasureLayoutManager = new AutoMeasureLayoutManager(mContext);
        itemRecyclerView.setLayoutManager(autoMeasureLayoutManager);
        // detailList is still null here because nothing assigns it before this line, so the
        // adapter starts with no rows and gets them only from setDetailList.
        childAdapter = new MyOrderChildAdapter(mContext, detailList);
        itemRecyclerView.setAdapter(childAdapter);
        itemRecyclerView.setHasFixedSize(true);
        // Unlike itemRecyclerView, this list is only looked up, with no layout manager or adapter
        // attached here; getItemRecyclerView_suitinfo is how a binder reaches it to set those up.
        itemRecyclerView_suitinfo = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_suitinfo);

        orderTotalNum = (TextView) itemView.findViewById(R.id.order_total_num);
        tvGoldDeuction = (TextView) itemView.findViewById(R.id.tv_gold_deduction);
        tvSilveryDeuction = (TextView) itemView.findViewById(R.id.tv_silvery_deduction);
        orderPrice = (TextView) itemView.findViewById(R.id.order_total_price);
        orderShip = (TextView) itemView.findViewById(R.id.order_desc);
        tvTaxReduction = (TextView) itemView.findViewById(R.id.tv_tax_reduction);
        btn_left = (TextView) itemView.findViewById(R.id.btn_left);
        btn_right = (TextView) itemView.findViewById(R.id.btn_right);
        btn_center = (TextView) itemView.findViewById(R.id.btn_center);
        btn_contact_service = (TextView) itemView.findViewById(R.id.btn_contact_service);
        btn_download_attachment = itemView.findViewById(R.id.btn_download_attachment);
        bottom_layout = (RelativeLayout) itemView.findViewById(R.id.bottom_layout);
        bottom_cx_rel = (RelativeLayout) itemView.findViewById(R.id.bottom_cx_rel);
        bottom_cx_tv = (TextView) itemView.findViewById(R.id.bottom_cx_tv);
        bottom_cx_give_rv = (RecyclerView) itemView.findViewById(R.id.bottom_cx_give_rv);
        bottom_cx_line = itemView.findViewById(R.id.bottom_cx_line);
        ll_remain_time = (LinearLayout) itemView.findViewById(R.id.ll_remain_time);
        timerView = (SnapUpCountDownTimerView) itemView.findViewById(R.id.timer_view);
        //订单信息点击事件
        childAdapter.setItemClickListener(new MyOrderChildAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClickListener(View view, int position) {
                // The null check runs on every click, so taps on a card bound before
                // setOrderChildClickListener is called are simply dropped.
                if (orderChildClickListener != null) {
                    orderChildClickListener.orderChildClickListener(view, position);
                }
            }

            @Override
            public void onAfterSalesListener(String orderdetail_id, String after_status) {
                if (orderChildClickListener != null) {
                    orderChildClickListener.onAfterSalesListener(orderdetail_id, after_status);
                }
            }
        });
    }

    public SnapUpCountDownTimerView getTimerView() {
        return timerView;
    }

    public void setTimerView(SnapUpCountDownTimerView timerView) {
        this.timerView = timerView;
    }

    public LinearLayout getLl_remain_time() {
        return ll_remain_time;
    }

    public void setLl_remain_time(LinearLayout ll_remain_time) {
        this.ll_remain_time = ll_remain_time;
    }

    public TextView getOrderNo() {
        return orderNo;
    }

    public TextView getOrderWarehouseName() {
        return orderWarehouseName;
    }

    public TextView getBtn_center() {
        return btn_center;
    }

    public TextView getBtn_download_attachment() {
        return btn_download_attachment;
    }

    public TextView getBtn_contact_service() {
        return btn_contact_service;
    }

    public void setBtn_contact_service(TextView btn_contact_service) {
        this.btn_contact_service = btn_contact_service;
    }

    public RelativeLayout getBottom_cx_rel() {
        return bottom_cx_rel;
    }

    public TextView getBottom_cx_tv() {
        return bottom_cx_tv;
    }

    public RecyclerView getBottom_cx_give_rv() {
        return bottom_cx_give_rv;
    }

    public View getBottom_cx_line() {
        return bottom_cx_line;
    }

    public RecyclerView getItemRecyclerView_suitinfo() {
        return itemRecyclerView_suitinfo;
    }

    public TextView getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(TextView orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public TextView getTvGoldDeuction() {
        return tvGoldDeuction;
    }

    public TextView getTvSilveryDeuction() {
        return tvSilveryDeuction;
    }

    public TextView getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(TextView orderPrice) {
        this.orderPrice = orderPrice;
    }

    public TextView getOrderShip() {
        return orderShip;
    }

    public void setOrderShip(TextView orderShip) {
        this.orderShip = orderShip;
    }

    public OrderChildClickListener getOrderChildClickListener() {
        return orderChildClickListener;
    }

    public void setOrderChildClickListener(OrderChildClickListener orderChildClickListener) {
        this.orderChildClickListener = orderChildClickListener;
    }

    public RecyclerView getItemRecyclerView() {
        return itemRecyclerView;
    }

    /**
     * Only replaces the field: the layout manager, childAdapter and click forwarding stay on the
     * RecyclerView that the constructor found.
     */
    public void setItemRecyclerView(RecyclerView itemRecyclerView) {
        this.itemRecyclerView = itemRecyclerView;
    }

    public TextView getStore_name() {
        return store_name;
    }

    public void setStore_name(TextView store_name) {
        this.store_name = store_name;
    }

    public TextView getOrder_status() {
        return order_status;
    }

    public void setOrder_status(TextView order_status) {
        this.order_status = order_status;
    }

    public MyOrderChildAdapter getChildAdapter() {
        return childAdapter;
    }

    /**
     * Only replaces the field: itemRecyclerView keeps the adapter attached in the constructor,
     * while later setDetailList calls update this one.
     */
    public void setChildAdapter(MyOrderChildAdapter childAdapter) {
        this.childAdapter = childAdapter;
    }

    /**
     * Returns the list last given to setDetailList, or null before the first call.
     */
    public List<OrderModel.OrderList.DetailListBean> getDetailList() {
        return detailList;
    }

    public TextView getBtn_left() {
        return btn_left;
    }

    public void setBtn_left(TextView btn_left) {
        this.btn_left = btn_left;
    }

    public TextView getBtn_right() {
        return btn_right;
    }

    public RelativeLayout getBottom_layout() {
        return bottom_layout;
    }

    public void setBottom_layout(RelativeLayout bottom_layout) {
        this.bottom_layout = bottom_layout;
    }

    public void setBtn_right(TextView btn_right) {
        this.btn_right = btn_right;
    }

    /**
     * The field and the adapter both take the list, null or empty ones too, so a recycled card
     * never keeps the lines of the order it showed before.
     */
    public void setDetailList(List<OrderModel.OrderList.DetailListBean> detailList) {
        this.detailList = detailList;
        childAdapter.setMdetailLists(detailList);

        // A single full refresh rather than ranged notifications, because the new list can differ
        // from the old one in every row and in length; for example, going from an order with 3
        // lines to one with 1 sends no per-row changes, only this call.
        childAdapter.notifyDataSetChanged();
    }

    /**
     * 回调接口
     */
    public interface OrderChildClickListener {
        /**
         * position is the value MyOrderChildAdapter reports for the tapped row, passed on
         * unchanged.
         */
        void orderChildClickListener(View view, int position);

        /**
         * Both strings come straight from MyOrderChildAdapter's onAfterSalesListener and are
         * neither checked nor converted here.
         */
        void onAfterSalesListener(String orderdetail_id, String after_status);
    }
}

/*
 * Holds the views of one plan row: five text views for the order fields, plus a layout and a text
 * view named item_plan_linear and item_plan_tv. All seven are found once in the constructor and
 * reached only through getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MaintenancePlanViewHolder extends RecyclerView.ViewHolder {
    //订单号 	orderId
//订单状态	orderState
//商品名称	productName
//下单时间	orderTime
//是否售后	bxState
    private TextView tvOrderId, tvState, tvProductName, tvTime, tvBxstate;
    private LinearLayout item_plan_linear;
    private TextView item_plan_tv;

    /**
     * Each lookup is cast to the field's type, so a mismatched view under one of these ids throws
     * ClassCastException when the holder is built. A missing id leaves the field null and fails
     * only when that field is used.
     */
    public MaintenancePlanViewHolder(View view) {
        super(view);
        tvOrderId = (TextView) view.findViewById(R.id.item_plan_orderId_tv);
        tvState = (TextView) view.findViewById(R.id.item_plan_state_tv);
        tvProductName = (TextView) view.findViewById(R.id.item_plan_productName_tv);
        tvTime = (TextView) view.findViewById(R.id.item_plan_time_tv);
        tvBxstate = (TextView) view.findViewById(R.id.item_plan_bxstate_tv);
        item_plan_linear = (LinearLayout) view.findViewById(R.id.item_plan_linear);
        item_plan_tv = (TextView) view.findViewById(R.id.item_plan_tv);
    }

    public TextView getItem_plan_tv() {
        return item_plan_tv;
    }

    public LinearLayout getItem_plan_linear() {
        return item_plan_linear;
    }

    public TextView getTvOrderId() {
        return tvOrderId;
    }

    public TextView getTvState() {
        return tvState;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvBxstate() {
        return tvBxstate;
    }
}

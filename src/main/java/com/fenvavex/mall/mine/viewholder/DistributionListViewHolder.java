/*
 * Holds the seven text views of one distribution list row, found once when the holder is built and
 * read by binding code through getters. The fields have package access, so code in this package
 * can also read or reassign them directly. Reassigning a field does not touch the view on screen.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class DistributionListViewHolder extends RecyclerView.ViewHolder {
    /**
     * 单据号
     * 客户名称
     * 消费金额
     * 等级名称
     * 计算佣金
     * 申请状态
     * 审核备注
     */
    TextView bill_no; TextView customer_name; TextView pay_cash_money;
    /**
     * Nothing in this holder computes or formats the commission or state values; it only keeps
     * references to the views that display them.
     */
    TextView level_name; TextView cash_money; TextView state_name;
    TextView note;

    /**
     * Each id carries the tv_item_distribution_ prefix without the detail_ part used by the detail
     * row, so these ids differ from the detail row's ids.
     */
    public DistributionListViewHolder(View view) {
        super(view);
        bill_no = (TextView) view.findViewById(R.id.tv_item_distribution_bill_no);
        customer_name = (TextView) view.findViewById(R.id.tv_item_distribution_customer_name);
        pay_cash_money = (TextView) view.findViewById(R.id.tv_item_distribution_pay_cash_money);
        level_name = (TextView) view.findViewById(R.id.tv_item_distribution_level_name);
        cash_money = (TextView) view.findViewById(R.id.tv_item_distribution_cash_money);
        state_name = (TextView) view.findViewById(R.id.tv_item_distribution_state_name);
        note = (TextView) view.findViewById(R.id.tv_item_distribution_note);
    }

    public TextView getBill_no() {
        return bill_no;
    }

    public TextView getCustomer_name() {
        return customer_name;
    }

    public TextView getPay_cash_money() {
        return pay_cash_money;
    }

    public TextView getLevel_name() {
        return level_name;
    }

    public TextView getCash_money() {
        return cash_money;
    }

    public TextView getState_name() {
        return state_name;
    }

    public TextView getNote() {
        return note;
    }
}

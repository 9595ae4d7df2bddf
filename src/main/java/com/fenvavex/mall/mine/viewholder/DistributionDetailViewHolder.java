/*
 * Holds the seven text views of one distribution-detail row, each found once in the constructor by
 * its own id, so binding code can fill them through getters. The fields have package access, so
 * classes in this package can also read or replace them directly, without the getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class DistributionDetailViewHolder extends RecyclerView.ViewHolder {
        /*订单号
        商品skUCode
        购买数量
        消费金额
        比例%
        预计分成金额
        备注说明*/
    TextView order_no; TextView sku_no; TextView buy_num;
    /**
     * These are plain text views. Nothing in this holder computes the rate or the money values; it
     * only keeps references to the views that show them.
     */
    TextView pay_cash_money; TextView rate; TextView cash_money;
    TextView note;

    /**
     * Every id shares the tv_item_distribution_detail_ prefix, so the row layout must define all
     * seven. A missing one leaves its field null.
     */
    public DistributionDetailViewHolder(View view) {
        super(view);
        order_no = (TextView) view.findViewById(R.id.tv_item_distribution_detail_order_no);
        sku_no = (TextView) view.findViewById(R.id.tv_item_distribution_detail_sku_no);
        buy_num = (TextView) view.findViewById(R.id.tv_item_distribution_detail_buy_num);
        pay_cash_money = (TextView) view.findViewById(R.id.tv_item_distribution_detail_pay_cash_money);
        rate = (TextView) view.findViewById(R.id.tv_item_distribution_detail_rate);
        cash_money = (TextView) view.findViewById(R.id.tv_item_distribution_detail_cash_money);
        note = (TextView) view.findViewById(R.id.tv_item_distribution_detail_note);
    }

    public TextView getOrder_no() {
        return order_no;
    }

    public TextView getSku_no() {
        return sku_no;
    }

    public TextView getBuy_num() {
        return buy_num;
    }

    public TextView getPay_cash_money() {
        return pay_cash_money;
    }

    public TextView getRate() {
        return rate;
    }

    public TextView getCash_money() {
        return cash_money;
    }

    public TextView getNote() {
        return note;
    }
}

/*
 * Shows the detail lines of one distribution bill: order number, SKU, quantity, paid amount, rate,
 * commission and note. Rows have no tap action. setmData replaces the list and redraws all rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.DistributionDetailResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.DistributionDetailViewHolder;

import java.util.List;

public class DistributionDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DistributionDetailResponse.DistributionBillDetailListBean> mData;

    public DistributionDetailAdapter(Context mContext, List<DistributionDetailResponse.DistributionBillDetailListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distribution_detail_group, parent,false);
        return new DistributionDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistributionDetailViewHolder viewHolder = (DistributionDetailViewHolder) holder;
        // Every field re-reads mData.get(position), and only the order number gets a label prefix.
        viewHolder.getOrder_no().setText("订单编号：" + mData.get(position).getOrderNo());
        viewHolder.getSku_no().setText(mData.get(position).getSkuNo());
        viewHolder.getBuy_num().setText(mData.get(position).getBuyNum());
        // Both amounts, here and the commission below, are formatted the same way: two decimals
        // from BigDecimalUtils with a ¥ prefix.
        viewHolder.getPay_cash_money().setText("¥" + BigDecimalUtils.getMoneyValue(mData.get(position).getPayCashMoney(),2));
        // The rate is shown exactly as the model delivers it, with no rounding or percent sign
        // added here.
        viewHolder.getRate().setText(mData.get(position).getRate());//实际分销占比
        viewHolder.getCash_money().setText("¥" + BigDecimalUtils.getMoneyValue(mData.get(position).getCashMoney(),2));
        viewHolder.getNote().setText(mData.get(position).getNote());
    }

    @Override
    public int getItemCount() {
        // A null list, from either the constructor or setmData, yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Swaps the reference and redraws everything, so no row position from the old list carries
     * over.
     */
    public void setmData(List<DistributionDetailResponse.DistributionBillDetailListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}

/*
 * Shows withdrawal application records as rows with a fixed label, the record's creation time and
 * the applied amount. The constructor keeps the given list. setmData swaps that list and redraws
 * every row through notifyDataSetChanged.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.ApplyWithdrawalListResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.DepositListViewHolder;

import java.util.List;

public class DepositListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ApplyWithdrawalListResponse.WithdrawApplyListBean> mData;

    public DepositListAdapter(Context context, List<ApplyWithdrawalListResponse.WithdrawApplyListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewhodler_depositlist, parent, false);
        return new DepositListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DepositListViewHolder viewHolder = (DepositListViewHolder) holder;

        // The label is the same constant text for every record, whatever the bean holds.
        viewHolder.getDepoitlist_type_tv().setText("结算金额");
        // Creation time is shown as the bean delivers it, with no formatting here.
        viewHolder.getDepoitlist_time_tv().setText(mData.get(position).getCreateOpeTime());
        // The amount goes through BigDecimalUtils with two decimals and gets a ¥ prefix.
        viewHolder.getDepoitlist_money_tv().setText("¥" + BigDecimalUtils.getMoneyValue(mData.get(position).getApplyMoney(), 2));
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setmData, yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setmData(List<ApplyWithdrawalListResponse.WithdrawApplyListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}

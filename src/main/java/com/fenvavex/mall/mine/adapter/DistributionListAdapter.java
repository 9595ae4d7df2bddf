/*
 * Shows distribution bills, one row each with bill number, customer, paid amount, level,
 * commission, state and note, and forwards row taps to a DistributionListClick. The caller
 * supplies the list in the constructor or replaces it through setmData, which redraws every row.
 * The click callback must be set before rows can be tapped.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.DistributionListResponse;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.DistributionListViewHolder;

import java.util.List;

public class DistributionListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<DistributionListResponse.DistributionBillListBean> mData;

    public DistributionListAdapter(Context mContext, List<DistributionListResponse.DistributionBillListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distribution_group, parent,false);
        return new DistributionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DistributionListViewHolder viewHolder = (DistributionListViewHolder) holder;
        // Money fields go through BigDecimalUtils with two decimals and a ¥ prefix; text fields
        // are shown as delivered.
        viewHolder.getBill_no().setText("账单编号:" + mData.get(position).getBillNo());
        viewHolder.getCustomer_name().setText(mData.get(position).getCustomerName());
        viewHolder.getPay_cash_money().setText("¥" + BigDecimalUtils.getMoneyValue(mData.get(position).getPayCashMoney(), 2));
        viewHolder.getLevel_name().setText(mData.get(position).getDistributionLevelName());
        viewHolder.getCash_money().setText("¥" + BigDecimalUtils.getMoneyValue(mData.get(position).getCashMoney(), 2));
        viewHolder.getState_name().setText(mData.get(position).getStateName());
        viewHolder.getNote().setText(mData.get(position).getNote());
        // The whole row is the tap target. The handler passes back the tapped view and the
        // position captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Calls distributionListClick directly, so a callback has to be set through
                // setDistributionListClick before any row is tapped.
                distributionListClick.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setmData(List<DistributionListResponse.DistributionBillListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * The position matches the index in the list last given to this adapter, as long as that list
     * has not been replaced since the row was bound.
     */
    public interface DistributionListClick{
        void onItemClick(View view, int position);
    }

    private DistributionListClick distributionListClick;

    public void setDistributionListClick(DistributionListClick distributionListClick) {
        this.distributionListClick = distributionListClick;
    }

}

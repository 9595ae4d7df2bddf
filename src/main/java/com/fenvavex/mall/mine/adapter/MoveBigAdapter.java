/*
 * Shows a list of goods, each row with a name, a price and a quantity joined to its unit.
 * setListModels stores the list and refreshes the whole view. onBindViewHolder reads the entry at
 * the position and formats its fields, and a null list yields zero rows.
 */
package com.fenvavex.mall.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.MoveOrderMainDTOModelDetailListModel;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.viewholder.MoveBigViewHolder;

import java.util.List;

public class MoveBigAdapter extends RecyclerView.Adapter {
    private List<MoveOrderMainDTOModelDetailListModel> listModels;
    private Context context;


    public List<MoveOrderMainDTOModelDetailListModel> getListModels() {
        return listModels;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so callers need no separate refresh.
     */
    public void setListModels(List<MoveOrderMainDTOModelDetailListModel> listModels) {
        this.listModels = listModels;
        notifyDataSetChanged();
    }

    public MoveBigAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoveBigViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_movebig, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoveBigViewHolder moveBigViewHolder = (MoveBigViewHolder) holder;
        moveBigViewHolder.getMovebig_name_tv().setText(listModels.get(position).getGoodName());
        // The text is the yuan sign followed by the result of BigDecimalUtils.getMoneyValue for
        // the price, called with 2 as its second argument.
        moveBigViewHolder.getMovebig_price_tv().setText("¥" + BigDecimalUtils.getMoneyValue(listModels.get(position).getGoodPrice(), 2));
        // Number and unit are joined with no separator, so a number of 3 with unit "kg" shows
        // "3kg".
        moveBigViewHolder.getMovebig_unit_tv().setText(listModels.get(position).getGoodNum() + listModels.get(position).getGoodUnit());
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return listModels == null ? 0 : listModels.size();
    }


}

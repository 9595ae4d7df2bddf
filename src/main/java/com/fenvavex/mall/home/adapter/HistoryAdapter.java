/*
 * Shows a grid of browsing-history products: setWaterPurifier supplies the list and triggers a
 * redraw. Each cell, inflated into a HistoryGridViewHodel, shows a rounded image, name, price and
 * sale count. A tap on a cell is passed, with the whole list and its position, to the registered
 * OnHistoryItemClickListener.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.HistoryGridViewHodel;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ItemWindowInfo> waterPurifier;
    private int type;

    /**
     * Replaces the list by reference and redraws. The type value is only stored.
     */
    public void setWaterPurifier(List<ItemWindowInfo> waterPurifier, int type) {
        this.waterPurifier = waterPurifier;
        this.type=type;
        notifyDataSetChanged();
    }

    public HistoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryGridViewHodel(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryGridViewHodel hodel = (HistoryGridViewHodel) holder;
        // The corner radius is 5 dp converted to pixels for the current context.
        QWImageLoader.getInstance().displayRoundedPlaceImage(waterPurifier.get(position).getImageUrl(), R.mipmap.def_palceholder, hodel.getStore_img(), AppUtils.dpToPx(5, context));
        hodel.getTitle_tv().setText(waterPurifier.get(position).getName());
        // The price is formatted by BigDecimalUtils with a second argument of 2, then prefixed
        // with the yuan sign.
        hodel.getPrice_tv().setText("¥" + BigDecimalUtils.getMoneyValue(waterPurifier.get(position).getPrice(), 2));
        hodel.getTvDec().setText(String.format("已售%s件", waterPurifier.get(position).getSaleCount()));
        // The bind-time position is captured, so the listener gets the index the cell had when it
        // was last bound.
        hodel.getLinear_history_store().setOnClickListener(view -> {
            if (onHistoryItemClickListener != null) {
                onHistoryItemClickListener.onHistoryItemClickListener(waterPurifier, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never runs before data is set.
        return waterPurifier != null ? waterPurifier.size() : 0;
    }

    public OnHistoryItemClickListener onHistoryItemClickListener;

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.onHistoryItemClickListener = onHistoryItemClickListener;
    }

    /**
     * The callback receives the adapter's current list together with the tapped index, so the
     * handler can look up the item itself.
     */
    public interface OnHistoryItemClickListener {
        void onHistoryItemClickListener(List<ItemWindowInfo> waterPurifier, int position);
    }
}

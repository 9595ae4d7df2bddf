/*
 * Shows products in a horizontal strip, binding each ItemWindowInfo's name, description, price and
 * image into one row layout. setInfos swaps the list and redraws, and getItem reads from it by
 * position. A tap anywhere on a row sends the row's view and its item to the
 * OnAppliancesItemStoreClickListener, if one is set.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.dev_common.utils.BigDecimalUtils;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.AppliancesItemHorizontalViewHodler;

import java.util.List;

public class ItemAppliancesAdapter extends RecyclerView.Adapter {
    public Context context;
    private List<ItemWindowInfo> infos;
    private OnAppliancesItemStoreClickListener onAppliancesItemStoreClickListener;

    public void setInfos(List<ItemWindowInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public ItemAppliancesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppliancesItemHorizontalViewHodler(LayoutInflater.from(context).inflate(R.layout.item_appliances_horizontal, parent, false));
    }

    /**
     * Returns null only when no list has been set. A position outside the list still throws from
     * List.get.
     */
    public ItemWindowInfo getItem(int positon) {
        if (infos != null) {
            return infos.get(positon);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppliancesItemHorizontalViewHodler appliancesViewHodler = (AppliancesItemHorizontalViewHodler) holder;
        final ItemWindowInfo item = getItem(position);
        // The item can be null only when infos is null. In that case getItemCount is zero and no
        // bind happens.
        if (item != null) {
            appliancesViewHodler.getStore_name().setText(item.getName());
            appliancesViewHodler.getStore_des().setText(item.getDesc());
            // The price goes through BigDecimalUtils.getMoneyValue with 2 as its second argument,
            // and the result is prefixed with the yuan sign.
            appliancesViewHodler.getStore_price().setText("¥" + BigDecimalUtils.getMoneyValue(item.getPrice(), 2));
            QWImageLoader.getInstance().displayPlaceImage(item.getImageUrl(), R.mipmap.def_palceholder, appliancesViewHodler.getStore_img());
        }
        // The brand separator is hidden on every row, whatever the item.
        appliancesViewHodler.getBrand_sep().setVisibility(View.GONE);
        // The listener is set on each bind and captures that bind's item, so a recycled row
        // reports the item it currently shows.
        appliancesViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAppliancesItemStoreClickListener != null) {
                    onAppliancesItemStoreClickListener.onAppliancesItemStoreClickListener(v, item);
                }
            }

        });
    }

    public void setOnAppliancesItemStoreClickListener(OnAppliancesItemStoreClickListener onAppliancesItemStoreClickListener) {
        this.onAppliancesItemStoreClickListener = onAppliancesItemStoreClickListener;
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    public interface OnAppliancesItemStoreClickListener {
        void onAppliancesItemStoreClickListener(View view, ItemWindowInfo item);
    }
}

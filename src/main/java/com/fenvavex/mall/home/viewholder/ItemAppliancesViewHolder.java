/*
 * Hosts a horizontally scrolling row of ItemWindowInfo entries inside one outer list item and
 * passes taps on those entries outward. The constructor wires the row, its adapter and a relay
 * listener once. updateData hands a new list to the adapter. The listener set with
 * setOnAppliancesItemStoreClickListener gets the tapped view and its ItemWindowInfo.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.ItemWindowInfo;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.ItemAppliancesAdapter;

import java.util.List;

public class ItemAppliancesViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ItemAppliancesAdapter appliancesAdapter;
    private OnAppliancesItemStoreClickListener onAppliancesItemStoreClickListener;

    public ItemAppliancesViewHolder(View itemView, Context context) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item);
        linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation places the entries side by side in a single row that scrolls
        // sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        appliancesAdapter = new ItemAppliancesAdapter(context);
        recyclerView.setAdapter(appliancesAdapter);
        // Registered once, this relay reads the outer field only at tap time. Setting or replacing
        // the listener later takes effect at once, and taps are dropped while it is null.
        appliancesAdapter.setOnAppliancesItemStoreClickListener(new ItemAppliancesAdapter.OnAppliancesItemStoreClickListener() {
            @Override
            public void onAppliancesItemStoreClickListener(View view, ItemWindowInfo info) {
                if (onAppliancesItemStoreClickListener != null) {
                    onAppliancesItemStoreClickListener.onAppliancesItemStoreClickListener(view, info);
                }
            }
        });
    }

    public void updateData(List<ItemWindowInfo> infos) {
        appliancesAdapter.setInfos(infos);
    }

    public interface OnAppliancesItemStoreClickListener {
        void onAppliancesItemStoreClickListener(View view, ItemWindowInfo info);
    }

    public void setOnAppliancesItemStoreClickListener(OnAppliancesItemStoreClickListener onAppliancesItemStoreClickListener) {
        this.onAppliancesItemStoreClickListener = onAppliancesItemStoreClickListener;
    }
}

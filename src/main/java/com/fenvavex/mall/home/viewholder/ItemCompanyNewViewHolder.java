/*
 * Hosts a vertical nested list of CompanyNewModel entries within one outer list item and passes
 * taps on them outward. The constructor builds the list, its ItemCompanyNewAdapter and a relay
 * listener once. updateData replaces the adapter's data. The listener registered with
 * setOnCompanyNewItemStoreClickListener receives the tapped view and its model.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.ItemCompanyNewAdapter;

import java.util.List;

public class ItemCompanyNewViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ItemCompanyNewAdapter itemCompanyNewAdapter;
    private OnCompanyNewItemStoreClickListener onCompanyNewItemStoreClickListener;

    public ItemCompanyNewViewHolder(View itemView, Context context) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item);
        linearLayoutManager = new LinearLayoutManager(context);
        // Vertical orientation stacks the entries one per row.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        itemCompanyNewAdapter = new ItemCompanyNewAdapter(context);
        recyclerView.setAdapter(itemCompanyNewAdapter);
        // The relay is attached once and looks up the outer listener only when a tap arrives. That
        // listener can be set after construction or swapped later; with none set, the tap is
        // discarded.
        itemCompanyNewAdapter.setItemCompanyNewStoreClickListener(new ItemCompanyNewAdapter.OnItemCompanyNewStoreClickListener() {
            @Override
            public void onItemCompanyNewStoreClickListener(View view, CompanyNewModel companyNewModels) {
                if (onCompanyNewItemStoreClickListener != null) {
                    onCompanyNewItemStoreClickListener.onCompanyNewItemStoreClickListener(view, companyNewModels);
                }
            }
        });
    }

    public void updateData(List<CompanyNewModel> infos) {
        itemCompanyNewAdapter.setInfos(infos);
    }

    public interface OnCompanyNewItemStoreClickListener {
        void onCompanyNewItemStoreClickListener(View view, CompanyNewModel companyNewModels);
    }

    public void setOnCompanyNewItemStoreClickListener(OnCompanyNewItemStoreClickListener onCompanyNewItemStoreClickListener) {
        this.onCompanyNewItemStoreClickListener = onCompanyNewItemStoreClickListener;
    }
}

/*
 * Shows CompanyNewModel entries as a two-column grid nested in one outer list item and passes taps
 * on grid cells outward. The constructor finds the grid by its own id, gives it a
 * GridLayoutManager and an ItemCompanyShowVideoAdapter, and attaches a relay listener. updateData
 * passes new data to that adapter. The listener set with
 * setOnCompanyShowVideoItemStoreClickListener receives each tapped view with its model.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.CompanyNewModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.ItemCompanyShowVideoAdapter;

import java.util.List;

public class ItemCompanyShowVideoViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private ItemCompanyShowVideoAdapter itemCompanyShowVideoAdapter;
    private OnCompanyShowVideoItemStoreClickListener onCompanyShowVideoItemStoreClickListener;
    private LinearLayoutManager linearLayoutManager;

    public ItemCompanyShowVideoViewHolder(View itemView, Context context) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_show_video);
        // Two spans per row, with GridLayoutManager's default vertical orientation, so five
        // entries fill rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        itemCompanyShowVideoAdapter = new ItemCompanyShowVideoAdapter(context);
        recyclerView.setAdapter(itemCompanyShowVideoAdapter);
        // Registered once, this relay reads the outer field only when a tap arrives. The listener
        // can be set or replaced after construction, and taps are ignored while it is null.
        itemCompanyShowVideoAdapter.setItemCompanyShowVideoStoreClickListener(new ItemCompanyShowVideoAdapter.OnItemCompanyShowVideoStoreClickListener() {
            @Override
            public void onItemCompanyShowVideoStoreClickListener(View view, CompanyNewModel companyNewModels) {
                if (onCompanyShowVideoItemStoreClickListener != null) {
                    onCompanyShowVideoItemStoreClickListener.onCompanyShowVideoItemStoreClickListener(view, companyNewModels);
                }
            }
        });
    }

    public void updateData(List<CompanyNewModel> infos) {
        itemCompanyShowVideoAdapter.setInfos(infos);
    }

    public interface OnCompanyShowVideoItemStoreClickListener {
        void onCompanyShowVideoItemStoreClickListener(View view, CompanyNewModel companyNewModels);
    }

    public void setOnCompanyShowVideoItemStoreClickListener(OnCompanyShowVideoItemStoreClickListener onCompanyShowVideoItemStoreClickListener) {
        this.onCompanyShowVideoItemStoreClickListener = onCompanyShowVideoItemStoreClickListener;
    }
}

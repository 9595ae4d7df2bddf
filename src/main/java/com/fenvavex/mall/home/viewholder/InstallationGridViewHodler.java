/*
 * Shows a four-column vertical grid of HomeDataNewProductModel entries nested inside one outer
 * list item and passes taps on grid cells outward. The constructor builds the grid, its adapter
 * and a relay listener once. updateNav later hands new data to that adapter. The listener set
 * through setOnCateItemClickListener receives the tapped view and its model.
 */
package com.fenvavex.mall.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.HomeDataNewProductModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.InstallationGridAdapter;

import java.util.List;

public class InstallationGridViewHodler extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public InstallationGridAdapter installationGridAdapter;
    public OnCateItemClickListener onCateItemClickListener;

    public InstallationGridViewHodler(View itemView, Context context) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_item);
        // Four spans per row, so ten models are laid out as rows of 4, 4 and 2.
        final GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        installationGridAdapter = new InstallationGridAdapter(context);
        recyclerView.setAdapter(installationGridAdapter);
        // The relay is registered only once and reads the outer field when a tap arrives. The
        // outer listener can therefore be set before or after construction, or replaced later.
        // While it is null, taps are dropped.
        installationGridAdapter.setOnCateItemClickListener(new InstallationGridAdapter.OnCateItemClickListener() {
            @Override
            public void onCateItemClickListener(View view, HomeDataNewProductModel model) {
                if (onCateItemClickListener != null) {
                    onCateItemClickListener.onCateItemClickListener(view, model);
                }
            }
        });
    }

    public void updateNav(List<HomeDataNewProductModel> newProductModels) {
        installationGridAdapter.setNavigations(newProductModels);
    }

    public interface OnCateItemClickListener {
        void onCateItemClickListener(View view, HomeDataNewProductModel model);
    }

    public void setOnCateItemClickListener(OnCateItemClickListener onCateItemClickListener) {
        this.onCateItemClickListener = onCateItemClickListener;
    }
}

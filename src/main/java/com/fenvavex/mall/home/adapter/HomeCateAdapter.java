/*
 * Shows a grid of navigation entries with one CateGridItemViewHolder per HomeDataNavigationModel.
 * Each cell loads its icon and name, and a tap on the cell passes the entry to a
 * CateOnClickListener. setNavigations stores the caller's list and rebinds every cell; with no
 * list set, the grid is empty.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.home.HomeDataNavigationModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.viewholder.CateGridItemViewHolder;

import java.util.List;

public class HomeCateAdapter extends RecyclerView.Adapter {

    /**
     * Used only to inflate item_home_grid_cate for each cell.
     */
    public Context context;

    public List<HomeDataNavigationModel> mHomeDataNavigations;

    public void setNavigations(List<HomeDataNavigationModel> mHomeDataNavigations) {
        // Keeps the caller's list itself, so later changes to that list show after the next
        // rebind.
        this.mHomeDataNavigations = mHomeDataNavigations;
        notifyDataSetChanged();
    }

    public HomeCateAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new com.fenvavex.mall.home.viewholder.CateGridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_grid_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final com.fenvavex.mall.home.viewholder.CateGridItemViewHolder gridItemViewHolder = (com.fenvavex.mall.home.viewholder.CateGridItemViewHolder) holder;
        // A null entry still gets a click listener that passes null, while its icon and title keep
        // what an earlier bind set.
        final HomeDataNavigationModel homeDataNavigations = mHomeDataNavigations.get(position);
        gridItemViewHolder.getRelative_cate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cateOnClickListener != null) {
                    cateOnClickListener.OnCateClickListener(v,homeDataNavigations);
                }
            }
        });
        if (homeDataNavigations != null) {
            String iconChartUrl = homeDataNavigations.getImgUrl();
            // Loads the icon through QWImageLoader's displayImageFrasco rather than displayImage.
            QWImageLoader.getInstance().displayImageFrasco(iconChartUrl, gridItemViewHolder.getIcon());
            gridItemViewHolder.getTitle().setText(homeDataNavigations.getNavName());
        }
    }

    @Override
    public int getItemCount() {
        return mHomeDataNavigations != null ? mHomeDataNavigations.size() : 0;
    }

    public void setCateOnClickListener(CateOnClickListener cateOnClickListener) {
        this.cateOnClickListener = cateOnClickListener;
    }

    /**
     * Null until setCateOnClickListener is called; taps made before then are dropped.
     */
    private com.fenvavex.mall.home.adapter.HomeCateAdapter.CateOnClickListener cateOnClickListener;

    /**
     * 点击分类事件
     */
    public interface CateOnClickListener {
        void OnCateClickListener(View v,HomeDataNavigationModel homeDataNavigations);
    }
}

/*
 * Pages a banner through groups of products, showing each group as a three-column grid. The banner
 * library hands each inner List<ProductsModel> to onBindView. onBindView builds a fresh
 * DetailHandpickHotViewItemAdapter for that list and opens ProductDetailsActivity with the tapped
 * product's uuid. Each page is inflated from item_rv, and its holder caches the RecyclerView found
 * by R.id.rv. A listener passed to setOnBannerListener is only stored in the public
 * mOnBannerListener field.
 */
package com.fenvavex.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.ProductsModel;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class DetailHandpickHotViewAdapter extends BannerAdapter<List<ProductsModel>, DetailHandpickHotViewAdapter.BannerViewHolder> {
    /**
     * Taken from the constructor, not from the parent view; it feeds the grid layout manager and
     * starts the detail screen.
     */
    private Context mContext;

    public DetailHandpickHotViewAdapter(List<List<ProductsModel>> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    public OnBannerListener mOnBannerListener;

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // With no parent, the root's size params from the XML are not applied, so the next line
        // sets MATCH_PARENT so each page fills the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder,final List<ProductsModel> productsModels, final int position, int size) {
        // Each bind installs a new item adapter and layout manager, so a recycled holder shows
        // only the current page's group.
        DetailHandpickHotViewItemAdapter itemAdapter = new DetailHandpickHotViewItemAdapter(productsModels);
        holder.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rv.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, itemPosition) -> {
            // itemPosition indexes the same productsModels list the item adapter was built from,
            // so a tapped cell maps to its own product.
            ProductDetailsActivity.startActionActivity(mContext, productsModels.get(itemPosition).getUuid());
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            rv = (RecyclerView) view.findViewById(R.id.rv);
        }
    }

    @Override
    public void setOnBannerListener(OnBannerListener listener) {
        this.mOnBannerListener = listener;
    }
}

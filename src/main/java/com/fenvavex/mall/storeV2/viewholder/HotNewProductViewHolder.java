/*
 * Hosts a nested three-column staggered grid of hot new products inside one outer list row. The
 * holder owns its HotNewProductAdapter_v2, passes product lists to it through setProductModel, and
 * relays the adapter's item clicks to a listener set by the outer code.
 */
package com.fenvavex.mall.storeV2.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.mall.R;
import com.fenvavex.mall.storeV2.adapter.HotNewProductAdapter_v2;

import java.util.List;

public class HotNewProductViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView rvHotNewProduct;
    private OnHotPorductItemClickListener onHotPorductItemClickListener;
    private StaggeredGridLayoutManager gridLayoutManager;
    private HotNewProductAdapter_v2 hotNewProductAdapter_v2;
    public HotNewProductViewHolder(View rootView, Context context) {
        super(rootView);
        rvHotNewProduct = rootView.findViewById(R.id.hot_new_product_recycler);
        // Three columns with vertical scrolling, so products fill rows three at a time.
        gridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        rvHotNewProduct.setLayoutManager(gridLayoutManager);
        hotNewProductAdapter_v2 = new HotNewProductAdapter_v2(context);
        rvHotNewProduct.setAdapter(hotNewProductAdapter_v2);
        // The relay is wired once here and reads the field at click time, so the outer listener
        // can be set or replaced afterwards. Clicks before one is set are dropped.
        hotNewProductAdapter_v2.setOnHotPorductItemClickListener(new HotNewProductAdapter_v2.OnHotPorductItemClickListener() {
            @Override
            public void onProductItemClickListener(List<StoreProductModel_v2> list, int pos) {
                if(onHotPorductItemClickListener != null){
                    onHotPorductItemClickListener.onProductItemClickListener(list,pos);
                }
            }
        });
    }

    public void setProductModel(List<StoreProductModel_v2> productModels){
        hotNewProductAdapter_v2.setProductModel(productModels);
    }

    public void setOnHotPorductItemClickListener(OnHotPorductItemClickListener onHotPorductItemClickListener) {
        this.onHotPorductItemClickListener = onHotPorductItemClickListener;
    }

    /**
     * Receives the product list and the clicked position exactly as the inner adapter reports
     * them.
     */
    public interface OnHotPorductItemClickListener{
        void onProductItemClickListener(List<StoreProductModel_v2> storeProductModel, int pos);
    }
}

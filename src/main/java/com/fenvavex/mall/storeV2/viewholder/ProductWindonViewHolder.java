/*
 * Hosts a nested two-column staggered product grid within one outer list row. The holder owns its
 * ProductWindonAdapter_v2, feeds it lists through setProductModel, and forwards item clicks to a
 * listener set by the outer code.
 */
package com.fenvavex.mall.storeV2.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvavex.dev_business.model.store.StoreProductModel_v2;
import com.fenvavex.mall.R;
import com.fenvavex.mall.storeV2.adapter.ProductWindonAdapter_v2;

import java.util.List;

public class ProductWindonViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView rvProductWindow;
    private OnPorductItemClickListener onPorductItemClickListener;
    private StaggeredGridLayoutManager gridLayoutManager;
    private ProductWindonAdapter_v2 productWindonAdapter_v2;
    public ProductWindonViewHolder(View rootView, Context context) {
        super(rootView);
        rvProductWindow = rootView.findViewById(R.id.product_window_recycler);
        // Two columns with vertical scrolling, so products fill rows two at a time.
        gridLayoutManager = new StaggeredGridLayoutManager( 2, RecyclerView.VERTICAL);
        rvProductWindow.setLayoutManager(gridLayoutManager);
        productWindonAdapter_v2 = new ProductWindonAdapter_v2(context);
        rvProductWindow.setAdapter(productWindonAdapter_v2);
        // Turning focus off keeps the inner grid from taking focus away from the outer list.
        rvProductWindow.setFocusableInTouchMode(false);
        rvProductWindow.setFocusable(false);
        // Declares that adapter content changes do not alter the inner list's own size, letting it
        // skip re-measuring itself when items change.
        rvProductWindow.setHasFixedSize(true);
        // The relay reads the field at click time, so the outer listener may be set after
        // construction; clicks before then are dropped.
        productWindonAdapter_v2.setOnPorductItemClickListener(new ProductWindonAdapter_v2.OnPorductItemClickListener() {
            @Override
            public void onProductItemClickListener(List<StoreProductModel_v2> list, int pos) {
                if(onPorductItemClickListener != null){
                    onPorductItemClickListener.onProductItemClickListener(list,pos);
                }
            }
        });
    }

    public void setProductModel(List<StoreProductModel_v2> productModels){
        productWindonAdapter_v2.setProductModel(productModels);
    }

    public void setOnPorductItemClickListener(OnPorductItemClickListener onPorductItemClickListener) {
        this.onPorductItemClickListener = onPorductItemClickListener;
    }

    /**
     * Receives the product list and the clicked position exactly as the inner adapter reports
     * them.
     */
    public interface OnPorductItemClickListener{
        void onProductItemClickListener(List<StoreProductModel_v2> storeProductModel,int pos);
    }
}

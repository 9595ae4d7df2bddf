/*
 * Holds a product section: a nested RecyclerView and a root RelativeLayout, each found once by id;
 * no layout manager or adapter is set on the inner list here, so the caller must supply both.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductHomeViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView rvProduct;
    private RelativeLayout relRootView;

    public ProductHomeViewHolder(View itemView, Context context) {
        super(itemView);
        rvProduct = itemView.findViewById(R.id.vh_product_rv);
        relRootView = itemView.findViewById(R.id.vh_product_rel);

    }

    public RecyclerView getRvProduct() {
        return rvProduct;
    }

    public RelativeLayout getRelRootView() {
        return relRootView;
    }
}

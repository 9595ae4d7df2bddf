/*
 * Gives the binding code the three views of the type tab section, looked up by id once when
 * constructed; the two RecyclerViews are separate, so each needs its own layout manager and
 * adapter from the caller.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class TypeTabViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView rvTypeTab;//分类
    private RecyclerView rvTypeTabProduct;//分类对应的商品
    private RelativeLayout statusLayout; //无商品,网络异常

    public RecyclerView getRvTypeTab() {
        return rvTypeTab;
    }


    public RecyclerView getRvTypeTabProduct() {
        return rvTypeTabProduct;
    }

    public RelativeLayout getStatusLayout() {
        return statusLayout;
    }


    public TypeTabViewHolder(View itemView) {
        super(itemView);
        rvTypeTab = (RecyclerView) itemView.findViewById(R.id.home_type_rv);
        rvTypeTabProduct = (RecyclerView) itemView.findViewById(R.id.home_type_product_rv);
        statusLayout = (RelativeLayout) itemView.findViewById(R.id.home_type_product_state_rel);
    }
}

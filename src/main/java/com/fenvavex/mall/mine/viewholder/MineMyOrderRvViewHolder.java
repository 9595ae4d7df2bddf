/*
 * Wraps a row holding one nested RecyclerView, found by id once at construction and exposed
 * through a getter so the outer adapter can fill it.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MineMyOrderRvViewHolder extends RecyclerView.ViewHolder{

    private RecyclerView rvMineMyOrder;

    public MineMyOrderRvViewHolder(View itemView){
        super(itemView);
        rvMineMyOrder = itemView.findViewById(R.id.rv_my_order);
    }

    public RecyclerView getRvMineMyOrder() {
        return rvMineMyOrder;
    }
}

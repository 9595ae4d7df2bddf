/*
 * Wraps a row whose one child is a nested RecyclerView, found by id once at construction and
 * handed out by its getter for the outer adapter to fill.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MineMyOrder1RvViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView rvMineMyOrder1;

    public MineMyOrder1RvViewHolder(View itemView) {
        super(itemView);
        rvMineMyOrder1 = itemView.findViewById(R.id.rv_my_order1);
    }

    public RecyclerView getRvMineMyOrder1() {
        return rvMineMyOrder1;
    }
}

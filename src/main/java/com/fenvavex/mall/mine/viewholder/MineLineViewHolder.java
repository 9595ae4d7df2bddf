/*
 * Holds a row that has no child views to look up, so only the inherited itemView is kept.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MineLineViewHolder extends RecyclerView.ViewHolder {
    public MineLineViewHolder(View itemView){
        super(itemView);
    }
}

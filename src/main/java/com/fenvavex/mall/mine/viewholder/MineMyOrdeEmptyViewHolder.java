/*
 * Wraps a row with no child lookups, so nothing is stored beyond the inherited itemView.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MineMyOrdeEmptyViewHolder extends RecyclerView.ViewHolder {

    public MineMyOrdeEmptyViewHolder(View itemView){
        super(itemView);
    }
}

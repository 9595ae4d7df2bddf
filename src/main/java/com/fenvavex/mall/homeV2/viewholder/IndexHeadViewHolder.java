/*
 * Wraps a header item view, with no child lookups or state of its own.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class IndexHeadViewHolder extends RecyclerView.ViewHolder {

    public IndexHeadViewHolder(View itemView) {
        super(itemView);
    }
}

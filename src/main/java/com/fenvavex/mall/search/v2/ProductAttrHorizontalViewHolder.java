/*
 * Wraps an inflated row view for RecyclerView recycling and keeps no child-view references.
 */
package com.fenvavex.mall.search.v2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProductAttrHorizontalViewHolder extends RecyclerView.ViewHolder {
    public ProductAttrHorizontalViewHolder(View view) {
        super(view);
    }
}

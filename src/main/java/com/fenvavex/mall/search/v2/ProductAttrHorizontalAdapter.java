/*
 * Creates rows for a RecyclerView by inflating viewhodler_top_attr_h into a
 * ProductAttrHorizontalViewHolder, taking layout params from the parent without attaching to it.
 * Binding casts the holder and sets nothing. getItemCount returns 0, so the RecyclerView asks this
 * adapter for no rows.
 */
package com.fenvavex.mall.search.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductAttrHorizontalAdapter extends RecyclerView.Adapter {

    private Context context;

    public ProductAttrHorizontalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.viewhodler_top_attr_h, parent, false);
        return new ProductAttrHorizontalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int p) {
        ProductAttrHorizontalViewHolder productViewHolder = (ProductAttrHorizontalViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}

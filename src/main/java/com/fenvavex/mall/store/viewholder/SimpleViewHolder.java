/*
 * Keeps the category-name text view of one RecyclerView row, so the binder can set the name
 * without searching the row on each bind.
 */
package com.fenvavex.mall.store.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    private TextView tvCategoryName;

    public SimpleViewHolder(View itemView) {
        super(itemView);

        tvCategoryName = itemView.findViewById(R.id.tv_store_category_name);
    }

    public TextView getTvCategoryName() {
        return tvCategoryName;
    }
}

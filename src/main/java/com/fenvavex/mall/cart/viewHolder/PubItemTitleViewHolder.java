/*
 * Holds a title row: the constructor caches its tv_title text view, the getter returns it, and the
 * setter replaces only the cached reference, not the view in the row.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * description：列表标题
 */
public class PubItemTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;

    public PubItemTitleViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }
}

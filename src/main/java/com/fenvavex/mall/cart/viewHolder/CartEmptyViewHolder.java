/*
 * Holds an empty-cart row and caches its add_cart child, found once when the holder is built.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CartEmptyViewHolder extends RecyclerView.ViewHolder {

    public View toShoppingView;

    public CartEmptyViewHolder(View itemView) {
        super(itemView);
        toShoppingView = itemView.findViewById(R.id.add_cart);
    }
}

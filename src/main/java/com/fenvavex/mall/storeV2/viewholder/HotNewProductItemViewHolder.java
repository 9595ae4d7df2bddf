/*
 * Holds the image, name and price views of one hot new product cell, looked up once at
 * construction so the adapter can bind through the getters without repeated findViewById calls.
 */
package com.fenvavex.mall.storeV2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class HotNewProductItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tvProductName;
    private TextView tvProductPrice;
    private ImageView ivProduct;

    /**
     * The item layout must contain these three ids, or the getters return null.
     */
    public HotNewProductItemViewHolder(View itemView) {
        super(itemView);
        ivProduct = itemView.findViewById(R.id.iv_hot_new_product_img);
        tvProductName = itemView.findViewById(R.id.tv_hot_new_product_name);
        tvProductPrice = itemView.findViewById(R.id.tv_hot_new_product_price);
    }

    public ImageView getIvProduct() {
        return ivProduct;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }
}

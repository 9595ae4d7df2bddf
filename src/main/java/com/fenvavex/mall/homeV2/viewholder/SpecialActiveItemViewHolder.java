/*
 * Holds one item of the special activity list, caching its product image, its price text and the
 * second price text with id tv_product_marker_price, all found once by id.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class SpecialActiveItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivProduct;
    private TextView tvProductPrice;
    private TextView tvProductMarkerPrice;

    /**
     * Lookups happen only once per holder, so recycled items reuse the same view references.
     */
    public SpecialActiveItemViewHolder(View itemView) {
        super(itemView);
        ivProduct = itemView.findViewById(R.id.iv_product);
        tvProductPrice = itemView.findViewById(R.id.tv_product_price);
        tvProductMarkerPrice = itemView.findViewById(R.id.tv_product_marker_price);
    }

    public TextView getTvProductMarkerPrice() {
        return tvProductMarkerPrice;
    }

    public ImageView getIvProduct() {
        return ivProduct;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }
}

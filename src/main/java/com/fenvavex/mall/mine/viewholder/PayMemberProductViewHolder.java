/*
 * Keeps the five views of one product row (image, name, note, price and buy label), found once
 * when the row is inflated, so binding code elsewhere fills them through the getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * 入会商品
 */
public class PayMemberProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivProduct;
    private TextView tvProductName;
    private TextView tvProductNote;
    private TextView tvProductPrice;
    private TextView tvProductBuy;

    /**
     * Each view is only looked up here and there are no setters, so the references stay fixed for
     * the holder's life; all text and images are set by the caller.
     */
    public PayMemberProductViewHolder(View itemView) {
        super(itemView);
        ivProduct = (ImageView) itemView.findViewById(R.id.item_pay_product_iv);
        tvProductName = (TextView) itemView.findViewById(R.id.item_pay_product_name_tv);
        tvProductNote = (TextView) itemView.findViewById(R.id.item_pay_product_note_tv);
        tvProductPrice = (TextView) itemView.findViewById(R.id.item_pay_product_price_tv);
        tvProductBuy = (TextView) itemView.findViewById(R.id.item_pay_product_buy_tv);

    }

    public ImageView getIvProduct() {
        return ivProduct;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductNote() {
        return tvProductNote;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvProductBuy() {
        return tvProductBuy;
    }
}

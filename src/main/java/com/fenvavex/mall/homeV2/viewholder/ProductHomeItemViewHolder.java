/*
 * Holds one product cell, resolving its ten child views once by id when constructed so each bind
 * can fill them without repeated lookups. They cover the product image, title, price, buy count,
 * activity hint, store name and plus price, plus the RelativeLayout with id rel_product_plus and
 * two more images.
 */
package com.fenvavex.mall.homeV2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductHomeItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivProduct;
    /**
     * A second image view with id iv_product_zzms, separate from the main product image.
     */
    private ImageView ivProductZzms;
    private TextView tvProductTitle;
    private TextView tvProductPrice;
    private TextView tvProductBuyCount;
    private TextView tvProductActHint;
    private ImageView ivProductDownIcon;
    private TextView tvStoreName;
    private TextView tvPlusPrice;
    private RelativeLayout relPlus;


    public ProductHomeItemViewHolder(View itemView) {
        super(itemView);
        ivProduct = itemView.findViewById(R.id.img_product_icon);
        ivProductZzms = itemView.findViewById(R.id.iv_product_zzms);
        tvProductTitle = itemView.findViewById(R.id.tv_product_title);
        tvProductPrice = itemView.findViewById(R.id.tv_product_price);
        tvProductBuyCount = itemView.findViewById(R.id.tv_product_buy_count);
        tvProductActHint = itemView.findViewById(R.id.tv_product_activity_hint);
        tvStoreName = itemView.findViewById(R.id.tv_product_storename);
        tvPlusPrice = itemView.findViewById(R.id.tv_product_plus_price);
        relPlus = itemView.findViewById(R.id.rel_product_plus);
        ivProductDownIcon = itemView.findViewById(R.id.iv_product_down_icon);
    }

    /**
     * Getters return the cached views directly; a view missing from the inflated layout comes back
     * null.
     */
    public RelativeLayout getRelPlus() {
        return relPlus;
    }

    public TextView getTvPlusPrice() {
        return tvPlusPrice;
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    public ImageView getIvProduct() {
        return ivProduct;
    }

    public ImageView getIvProductZzms() {
        return ivProductZzms;
    }

    public TextView getTvProductTitle() {
        return tvProductTitle;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvProductBuyCount() {
        return tvProductBuyCount;
    }

    public TextView getTvProductActHint() {
        return tvProductActHint;
    }

    public ImageView getIvProductDownIcon() {
        return ivProductDownIcon;
    }


}

/*
 * Caches the image, name, price and container views of one coupon shop item, found once in the
 * constructor.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CouponShopViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public as well as having getters, so callers may read or even reassign them
     * directly.
     */
    public ImageView shop_img;
    public TextView shop_name;
    public TextView shop_price;
    public LinearLayout linear_coupon_shop;


    /**
     * The explicit casts throw ClassCastException at construction if a layout id points to a
     * different view type.
     */
    public CouponShopViewHolder(View itemView) {
        super(itemView);
        this.shop_img = (ImageView) itemView.findViewById(R.id.iv_coupon_shop_img);
        this.shop_name = (TextView) itemView.findViewById(R.id.tv_coupon_shop_name);
        this.shop_price = (TextView) itemView.findViewById(R.id.tv_coupon_shop_price);
        this.linear_coupon_shop = itemView.findViewById(R.id.linear_coupon_shop);
    }

    public ImageView getShop_img() {
        return shop_img;
    }

    public TextView getShop_name() {
        return shop_name;
    }

    public TextView getShop_price() {
        return shop_price;
    }

    public LinearLayout getLinear_coupon_shop() {
        return linear_coupon_shop;
    }
}

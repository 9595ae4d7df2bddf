/*
 * Caches the price text, name text and image of one coupon row. The constructor resolves them from
 * the dialog_coupon_* ids of the inflated item view, so an adapter binding the row reads them
 * through the getters.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class StoreCouponViewHodler extends RecyclerView.ViewHolder {

    private TextView coupon_price_tv;
    private TextView coupon_name_tv;
    private ImageView coupon_img;

    public TextView getCoupon_price_tv() {
        return coupon_price_tv;
    }

    public TextView getCoupon_name_tv() {
        return coupon_name_tv;
    }

    public ImageView getCoupon_img() {
        return coupon_img;
    }

    public StoreCouponViewHodler(View view) {
        super(view);
        coupon_price_tv = view.findViewById(R.id.dialog_coupon_price_tv);
        coupon_name_tv = view.findViewById(R.id.dialog_coupon_name_tv);
        coupon_img = view.findViewById(R.id.dialog_coupon_img);

    }
}

/*
 * Binds one coupon offer row. The constructor caches the price, description and validity-time
 * texts, the claim button and a progress bar, and the getters let the adapter fill them and react
 * to the button.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CartCouponViewHolder extends RecyclerView.ViewHolder {
    private TextView get_coupon_price, get_coupon_desc, get_coupon_time;
    private Button do_get_coupon;
    private ProgressBar progressBar;


    /**
     * The progress bar is read from the get_coupon_progress id, so its getter name differs from
     * the id it maps to.
     */
    public CartCouponViewHolder(View itemView) {
        super(itemView);
        get_coupon_price = itemView.findViewById(R.id.get_coupon_price);
        get_coupon_desc = itemView.findViewById(R.id.get_coupon_desc);
        get_coupon_time = itemView.findViewById(R.id.get_coupon_time);
        do_get_coupon = itemView.findViewById(R.id.do_get_coupon);
        progressBar = itemView.findViewById(R.id.get_coupon_progress);
    }

    public TextView getGet_coupon_price() {
        return get_coupon_price;
    }

    public TextView getGet_coupon_desc() {
        return get_coupon_desc;
    }

    public TextView getGet_coupon_time() {
        return get_coupon_time;
    }

    public Button getDo_get_coupon() {
        return do_get_coupon;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}

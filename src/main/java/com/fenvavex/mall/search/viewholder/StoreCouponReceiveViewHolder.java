/*
 * Holds the views of one store coupon row that offers a coupon to receive: description, price,
 * limit, a note and the receive label. The constructor looks each view up once in the inflated
 * row, so an adapter binds data through the getters without repeated findViewById calls.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class StoreCouponReceiveViewHolder extends RecyclerView.ViewHolder {
    private TextView coupon_note_tv;
    private TextView coupon_desc;
    private TextView coupon_price;
    private TextView coupon_limit;
    private TextView coupon_receive_tv;

    public TextView getCoupon_note_tv() {
        return coupon_note_tv;
    }

    public TextView getCoupon_desc() {
        return coupon_desc;
    }

    public TextView getCoupon_price() {
        return coupon_price;
    }

    public TextView getCoupon_limit() {
        return coupon_limit;
    }

    public TextView getCoupon_receive_tv() {
        return coupon_receive_tv;
    }

    public StoreCouponReceiveViewHolder(View view) {
        super(view);
        coupon_desc = view.findViewById(R.id.coupon_desc);
        coupon_price = view.findViewById(R.id.coupon_price);
        coupon_limit = view.findViewById(R.id.coupon_limit);
        coupon_receive_tv = view.findViewById(R.id.coupon_receive_tv);
        coupon_note_tv = view.findViewById(R.id.coupon_note);
    }
}

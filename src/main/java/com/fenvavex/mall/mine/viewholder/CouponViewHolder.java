/*
 * Holds the views of one coupon row: a state image, a status layout, and the type, description,
 * price, limit, note and use texts. All are found once in the constructor and read by binding code
 * through getters. There are no setters, so each reference stays fixed once set.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CouponViewHolder extends RecyclerView.ViewHolder {
    private TextView typeTv;
    private TextView descTv, priceTv, limitTv, noteTv, useTv;
    private ImageView stateIv;
    private LinearLayout statusLinear;

    /**
     * Some lookups cast and some do not, but both forms yield the declared type. A missing id
     * leaves its field null.
     */
    public CouponViewHolder(View view) {
        super(view);
        stateIv = (ImageView) view.findViewById(R.id.coupon_state_iv);
        statusLinear = (LinearLayout) view.findViewById(R.id.linear_status);
        descTv = (TextView) view.findViewById(R.id.coupon_desc);
        priceTv = (TextView) view.findViewById(R.id.coupon_price);
        limitTv = (TextView) view.findViewById(R.id.coupon_limit);
        noteTv = (TextView) view.findViewById(R.id.coupon_note);
        useTv = (TextView) view.findViewById(R.id.coupon_use);
        typeTv = view.findViewById(R.id.coupon_type);
    }

    public TextView getTypeTv() {
        return typeTv;
    }

    public ImageView getStateIv() {
        return stateIv;
    }

    public TextView getUseTv() {
        return useTv;
    }

    public TextView getNoteTv() {
        return noteTv;
    }

    public LinearLayout getStatusLinear() {
        return statusLinear;
    }

    public TextView getDescTv() {
        return descTv;
    }

    public TextView getPriceTv() {
        return priceTv;
    }

    public TextView getLimitTv() {
        return limitTv;
    }


}

/*
 * Holds the views of one partner row: a round icon from the shared UI kit, a name, and the text
 * views tvl1, tvc1 and tvr1. All are found once when the holder is created and read through
 * getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.mall.R;

public class ExtendPartnerItemViewHolder extends RecyclerView.ViewHolder {

    private RoundImageView icon;
    private TextView name;
    private TextView tvl1;
    private TextView tvc1;
    private TextView tvr1;

    /**
     * The icon lookup assigns straight to RoundImageView, so a different view type under that id
     * throws ClassCastException here, at creation.
     */
    public ExtendPartnerItemViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.iv_viewholder_item_extend_partner_icon);
        name = view.findViewById(R.id.tv_viewholder_item_extend_partner_name);
        tvl1 = view.findViewById(R.id.tv_viewholder_item_extend_partner_l1);
        tvc1 = view.findViewById(R.id.tv_viewholder_item_extend_partner_c1);
        tvr1 = view.findViewById(R.id.tv_viewholder_item_extend_partner_r1);
    }

    public RoundImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getTvl1() {
        return tvl1;
    }

    public TextView getTvc1() {
        return tvc1;
    }

    public TextView getTvr1() {
        return tvr1;
    }
}

/*
 * Finds an image, two text views and a LinearLayout of one row by id when the holder is created,
 * and exposes each through a getter for the binding code to fill. Nothing here sets content or
 * listeners.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductComboItemViewHodler extends RecyclerView.ViewHolder {
    //1.各种组件的初始化
    private ImageView combo_store_img;
    private TextView combo_store_name;
    private TextView combo_store_price;
    private LinearLayout combo_store_linear;

    public LinearLayout getCombo_store_linear() {
        return combo_store_linear;
    }

    public ProductComboItemViewHodler(View itemView) {
        super(itemView);
        //2.初始化
        combo_store_img = (ImageView) itemView.findViewById(R.id.iv_combo_store_img);
        combo_store_name = (TextView) itemView.findViewById(R.id.tv_combo_store_name);
        combo_store_price = (TextView) itemView.findViewById(R.id.tv_combo_store_price);
        // The cast fixes the expected type, so the view under this id must be a LinearLayout in
        // the inflated layout, or construction throws ClassCastException.
        combo_store_linear=(LinearLayout) itemView.findViewById(R.id.iv_combo_store_linear);
    }

    public ImageView getCombo_store_img() {
        return combo_store_img;
    }

    public TextView getCombo_store_name() {
        return combo_store_name;
    }

    public TextView getCombo_store_price() {
        return combo_store_price;
    }
}

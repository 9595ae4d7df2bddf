/*
 * Caches the image, title, price, description and container views of one history grid cell, found
 * once in the constructor.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class HistoryGridViewHodel extends RecyclerView.ViewHolder {

    /**
     * The fields are public and also have getters, so callers can use either.
     */
    public ImageView store_img;
    public TextView title_tv ,price_tv , tvDec;
    public LinearLayout linear_history_store;

    public ImageView getStore_img() {
        return store_img;
    }

    public TextView getTitle_tv() {
        return title_tv;
    }

    public TextView getPrice_tv() {
        return price_tv;
    }

    public TextView getTvDec() {
        return tvDec;
    }

    public LinearLayout getLinear_history_store() {
        return linear_history_store;
    }

    /**
     * The constructor sits after the getters but still runs first; every getter returns null for
     * an id the layout lacks.
     */
    public HistoryGridViewHodel(View itemView) {
        super(itemView);

        this.store_img = itemView.findViewById(R.id.iv_history_store_img);
        this.title_tv = itemView.findViewById(R.id.tv_history_store_name);
        this.price_tv = itemView.findViewById(R.id.tv_history_store_price);
        this.tvDec = itemView.findViewById(R.id.tv_history_store_dec);
        this.linear_history_store = itemView.findViewById(R.id.linear_history_store);
    }
}

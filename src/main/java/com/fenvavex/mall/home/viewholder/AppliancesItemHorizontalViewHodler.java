/*
 * Holds one horizontal product row. The constructor looks up the image, name, price, description,
 * container and separator views once from the inflated item layout. The getters hand those cached
 * references to the adapter that binds the data, so binding never repeats the lookups.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class AppliancesItemHorizontalViewHodler extends RecyclerView.ViewHolder {
    private ImageView store_img;
    private TextView store_name;
    private TextView store_price;
    private LinearLayout linear_brand_store;
    private TextView store_des;
    private View brand_sep;

    /**
     * Each lookup returns null if the layout lacks that id, and the matching getter then returns
     * null too, so the layout must contain all six ids.
     */
    public AppliancesItemHorizontalViewHodler(View itemView) {
        super(itemView);
        this.store_img = itemView.findViewById(R.id.iv_brand_store_img);
        this.store_name = itemView.findViewById(R.id.tv_brand_store_name);
        this.store_price = itemView.findViewById(R.id.tv_brand_store_price);
        this.linear_brand_store = itemView.findViewById(R.id.linear_brand_store);
        this.store_des = itemView.findViewById(R.id.tv_brand_store_des);
        this.brand_sep = itemView.findViewById(R.id.brand_sep);
    }

    public TextView getStore_des() {
        return store_des;
    }

    public ImageView getStore_img() {
        return store_img;
    }

    public TextView getStore_name() {
        return store_name;
    }

    public TextView getStore_price() {
        return store_price;
    }

    public LinearLayout getLinear_brand_store() {
        return linear_brand_store;
    }

    public View getBrand_sep() {
        return brand_sep;
    }
}

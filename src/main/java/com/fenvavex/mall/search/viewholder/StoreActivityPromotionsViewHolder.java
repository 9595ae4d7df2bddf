/*
 * Finds the name text and the image of one promotion row by id when the holder is created and
 * exposes both through getters. The ids carry a dialog_ prefix, and if the inflated row layout
 * lacks them, the getters return null.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class StoreActivityPromotionsViewHolder extends RecyclerView.ViewHolder {

    private TextView promotions_name_tv;
    private ImageView promotions_img;

    public StoreActivityPromotionsViewHolder(View itemView) {
        super(itemView);
        promotions_name_tv = (TextView) itemView.findViewById(R.id.dialog_promotions_name_tv);
        promotions_img = (ImageView) itemView.findViewById(R.id.dialog_promotions_img);
    }

    public TextView getPromotions_name_tv() {
        return promotions_name_tv;
    }

    public ImageView getPromotions_img() {
        return promotions_img;
    }

}

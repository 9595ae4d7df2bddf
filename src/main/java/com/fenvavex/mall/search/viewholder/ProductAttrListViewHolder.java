/*
 * Looks up a row container, a text view and an image view by id once, when the holder is created,
 * and exposes them through getters only. The holder sets no text, image or listener, so click
 * handling must be attached by the code that binds the row.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductAttrListViewHolder extends RecyclerView.ViewHolder{

    private RelativeLayout rLayAttrItem;
    private TextView tvAttrItem;
    private ImageView imgArrow;

    public ProductAttrListViewHolder(View itemView) {
        super(itemView);
        rLayAttrItem = (RelativeLayout) itemView.findViewById(R.id.rLay_attr_list_item);
        tvAttrItem = (TextView) itemView.findViewById(R.id.tv_attr_list_item);
        imgArrow = (ImageView) itemView.findViewById(R.id.img_attr_list_arrow);
    }

    public RelativeLayout getrLayAttrItem() {
        return rLayAttrItem;
    }

    public TextView getTvAttrItem() {
        return tvAttrItem;
    }

    public ImageView getImgArrow() {
        return imgArrow;
    }
}

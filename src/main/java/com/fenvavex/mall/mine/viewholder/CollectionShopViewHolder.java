/*
 * Holds the views of one saved-shop row: the picture, an edit check box, the name, the business
 * info, a popularity text and the outer layout. They are found and cast once in the constructor
 * and offered through getters only. With no setters, the references stay fixed for the holder's
 * life.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CollectionShopViewHolder extends RecyclerView.ViewHolder {

    private ImageView item_csl_detail_pic;                            //店铺图片

    private CheckBox item_csl_detail_ckb;//是否编辑

    private TextView item_csl_detail_name;                            //店铺名称
    private TextView item_csl_detail_msg;                             //店铺经营信息

    /**
     * The lookup for this field uses the id item_cpl_detail_price, the same id name as the product
     * row's price. The shop row layout must therefore define that id for this field to be set.
     */
    private TextView item_cpl_detail_price;//店铺人气

    private RelativeLayout item_csl_rl;

    /**
     * If any of these ids holds a view of the wrong type, the cast throws ClassCastException here,
     * at creation.
     */
    public CollectionShopViewHolder(View view) {
        super(view);
        item_csl_detail_pic = (ImageView) view.findViewById(R.id.item_csl_detail_pic);
        item_csl_detail_ckb = (CheckBox) view.findViewById(R.id.item_csl_detail_ckb);
        item_csl_detail_msg = (TextView) view.findViewById(R.id.item_csl_detail_msg);
        item_csl_detail_name = (TextView) view.findViewById(R.id.item_csl_detail_name);
        item_cpl_detail_price = (TextView) view.findViewById(R.id.item_cpl_detail_price);
        item_csl_rl = (RelativeLayout) view.findViewById(R.id.item_csl_rl);
    }

    public ImageView getItem_csl_detail_pic() {
        return item_csl_detail_pic;
    }

    public CheckBox getItem_csl_detail_ckb() {
        return item_csl_detail_ckb;
    }

    public TextView getItem_csl_detail_name() {
        return item_csl_detail_name;
    }

    public TextView getItem_csl_detail_msg() {
        return item_csl_detail_msg;
    }

    public TextView getItem_cpl_detail_price() {
        return item_cpl_detail_price;
    }

    public RelativeLayout getItem_csl_rl() {
        return item_csl_rl;
    }
}

/*
 * Holds the views of one saved-product row in a RecyclerView: the picture, a check box for edit
 * mode, the name, the price and the row's outer layout. The constructor finds each view once and
 * casts it to the declared type, and binding code then reads them through getters. Every field
 * also has a setter, which swaps only the held reference.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CollectionProductViewHolder extends RecyclerView.ViewHolder {

    private ImageView item_cpl_detail_pic; // 商品图片地址

    private CheckBox item_cpl_detail_ckb;//是否编辑

    private TextView item_cpl_detail_name;//商品名称
    private TextView item_cpl_detail_price;//价格

    private RelativeLayout item_cpl_rl;

    /**
     * If one of these ids holds a view of another type, the cast throws ClassCastException here,
     * when the holder is created, not later during binding.
     */
    public CollectionProductViewHolder(View view) {
        super(view);
        item_cpl_detail_pic = (ImageView) view.findViewById(R.id.item_cpl_detail_pic);
        item_cpl_detail_ckb = (CheckBox) view.findViewById(R.id.item_cpl_detail_ckb);
        item_cpl_detail_name = (TextView) view.findViewById(R.id.item_cpl_detail_name);
        item_cpl_detail_price = (TextView) view.findViewById(R.id.item_cpl_detail_price);
        item_cpl_rl = (RelativeLayout) view.findViewById(R.id.item_cpl_rl);
    }

    public TextView getItem_cpl_detail_price() {
        return item_cpl_detail_price;
    }

    /**
     * Each setter replaces only the field. The view inside itemView stays where it is, so the
     * getter afterwards returns the new object while the screen still shows the old one.
     */
    public void setItem_cpl_detail_price(TextView item_cpl_detail_price) {
        this.item_cpl_detail_price = item_cpl_detail_price;
    }

    public ImageView getItem_cpl_detail_pic() {
        return item_cpl_detail_pic;
    }

    public void setItem_cpl_detail_pic(ImageView item_cpl_detail_pic) {
        this.item_cpl_detail_pic = item_cpl_detail_pic;
    }

    public CheckBox getItem_cpl_detail_ckb() {
        return item_cpl_detail_ckb;
    }

    public void setItem_cpl_detail_ckb(CheckBox item_cpl_detail_ckb) {
        this.item_cpl_detail_ckb = item_cpl_detail_ckb;
    }

    public TextView getItem_cpl_detail_name() {
        return item_cpl_detail_name;
    }

    public void setItem_cpl_detail_name(TextView item_cpl_detail_name) {
        this.item_cpl_detail_name = item_cpl_detail_name;
    }

    public RelativeLayout getItem_cpl_rl() {
        return item_cpl_rl;
    }

    public void setItem_cpl_rl(RelativeLayout item_cpl_rl) {
        this.item_cpl_rl = item_cpl_rl;
    }
}

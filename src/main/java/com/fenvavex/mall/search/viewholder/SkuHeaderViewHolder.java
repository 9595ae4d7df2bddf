/*
 * Finds the attribute name text, the BrickLayout and an agreement group (container, image and
 * text) by id in the constructor, and exposes all five through getters. The holder sets no content
 * and attaches no listeners, so any selection logic on the BrickLayout or the agreement group
 * lives in the binding code.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_uikit.widget.BrickLayout;
import com.fenvavex.mall.R;

public class SkuHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView attr_name;//规格属性名称
    private BrickLayout attr_brick;//规格属性标签
    private RelativeLayout sku_agreement_rel;
    private ImageView sku_agreement_img;
    private TextView sku_agreement_tv;


    public TextView getSku_agreement_tv() {
        return sku_agreement_tv;
    }

    public ImageView getSku_agreement_img() {
        return sku_agreement_img;
    }

    public RelativeLayout getSku_agreement_rel() {
        return sku_agreement_rel;
    }

    /**
     * BrickLayout comes from the dev_uikit widget package, so its cast fails if the layout places
     * another view type under attr_brick.
     */
    public SkuHeaderViewHolder(View itemView) {
        super(itemView);
        //规格属性名称
        attr_name = (TextView) itemView.findViewById(R.id.attr_name);
        //规格属性标签
        attr_brick = (BrickLayout) itemView.findViewById(R.id.attr_brick);
        sku_agreement_rel = (RelativeLayout) itemView.findViewById(R.id.sku_agreement_rel);
        sku_agreement_img = (ImageView) itemView.findViewById(R.id.sku_agreement_img);
        sku_agreement_tv = (TextView) itemView.findViewById(R.id.sku_agreement_tv);
    }

    public TextView getAttr_name() {
        return attr_name;
    }

    public BrickLayout getAttr_brick() {
        return attr_brick;
    }
}

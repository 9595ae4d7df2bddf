/*
 * Holds the name text, icon and clickable container of one sub-category cell. Each is found once
 * by id in the constructor, so CategoryRightAdapter can set the text, image and click handler on
 * every bind.
 */
package com.fenvavex.mall.category.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CategoryRightViewHodler extends RecyclerView.ViewHolder {

    public TextView tv_subtitle_onlytext;
    public ImageView iv_sub_category_pic;
    public RelativeLayout sub_category_rel;


    public CategoryRightViewHodler(View itemView) {
        super(itemView);
        // The ids come from item_cate_subtitle_text as inflated by CategoryRightAdapter, and each
        // cast must match the view type in that layout.
        tv_subtitle_onlytext = (TextView) itemView.findViewById(R.id.tv_subtitle_onlytext);
        iv_sub_category_pic = (ImageView) itemView.findViewById(R.id.iv_sub_category_pic);
        sub_category_rel = (RelativeLayout) itemView.findViewById(R.id.sub_category_rel);
    }

    public RelativeLayout getSub_category_rel() {
        return sub_category_rel;
    }

    public ImageView getIv_sub_category_pic() {
        return iv_sub_category_pic;
    }

    public TextView getTv_subtitle_onlytext() {
        return tv_subtitle_onlytext;
    }
}

/*
 * Holds the container, image and text views of one brand row. Each is looked up once in the
 * constructor, so binding can reuse it without searching the view tree again.
 */
package com.fenvavex.mall.category.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CateSubBrandViewHodler extends RecyclerView.ViewHolder{

    private LinearLayout llay_subtitle;
    private ImageView img_subtitle;
    private TextView tv_subtitle;

    public CateSubBrandViewHodler(View itemView) {
        super(itemView);
        // The casts assume item_cate_subtitle defines these ids with these view types; an id that
        // is not found leaves its field null.
        llay_subtitle = (LinearLayout) itemView.findViewById(R.id.llay_subtitle);
        img_subtitle = (ImageView) itemView.findViewById(R.id.img_subtitle);
        tv_subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
    }

    public LinearLayout getLlay_subtitle() {
        return llay_subtitle;
    }

    public ImageView getImg_subtitle() {
        return img_subtitle;
    }

    public TextView getTv_subtitle() {
        return tv_subtitle;
    }

}

/*
 * Keeps the text view and the image view of one value row, found by id in the constructor, and
 * exposes both through getters; all content and click wiring are left to the binding code.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductAttrValuesViewHolder extends RecyclerView.ViewHolder {

    private TextView tvValues;
    private ImageView ivValues;
    public ProductAttrValuesViewHolder(View itemView) {
        super(itemView);
        tvValues = (TextView) itemView.findViewById(R.id.tv_attr_value_item);
        ivValues = (ImageView) itemView.findViewById(R.id.iv_attr_value_item);
    }

    public ImageView getIvValues() {
        return ivValues;
    }

    public TextView getTvValues() {
        return tvValues;
    }

}

/*
 * Finds the category, brand and price text views of one filter row by id and exposes them through
 * getters only. The constructor looks them up in the reverse order of the field declarations; this
 * has no effect, because each lookup is independent.
 */
package com.fenvavex.mall.search.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ProductListChooseViewHolder extends RecyclerView.ViewHolder {

    private TextView tvChooseCate;
    private TextView tvChooseBrand;
    private TextView tvChoosePrice;


    public ProductListChooseViewHolder(View itemView) {
        super(itemView);
        tvChoosePrice = (TextView) itemView.findViewById(R.id.tv_choose_price);
        tvChooseBrand = (TextView) itemView.findViewById(R.id.tv_choose_brand);
        tvChooseCate = (TextView) itemView.findViewById(R.id.tv_choose_category);
    }

    public TextView getTvChoosePrice() {
        return tvChoosePrice;
    }

    public TextView getTvChooseBrand() {
        return tvChooseBrand;
    }

    public TextView getTvChooseCate() {
        return tvChooseCate;
    }
}

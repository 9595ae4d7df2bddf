/*
 * Looks up one TextView, cate_name_tv, once at construction and exposes it, so binding code can
 * set its text without repeated lookups.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class LargeCateLeftViewHolder extends RecyclerView.ViewHolder {

    private TextView cate_name_tv;

    public LargeCateLeftViewHolder(View itemView) {
        super(itemView);
        cate_name_tv = (TextView) itemView.findViewById(R.id.cate_name_tv);
    }


    public TextView getCate_name_tv() {
        return cate_name_tv;
    }
}

/*
 * Caches one image view and two text views of a row, looking each up by id once in the constructor
 * so every bind reuses them.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MineMyOrderViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_my_order_icon;
    private TextView tv_my_order_num;
    private TextView tv_my_order_title;

    /**
     * No lookup depends on another, so their order does not matter, and a missing id leaves only
     * that field null.
     */
    public MineMyOrderViewHolder(View itemView){
        super(itemView);
        iv_my_order_icon = itemView.findViewById(R.id.iv_my_order_icon);
        tv_my_order_num = itemView.findViewById(R.id.tv_my_order_num);
        tv_my_order_title = itemView.findViewById(R.id.tv_my_order_title);
    }

    public ImageView getIv_my_order_icon() {
        return iv_my_order_icon;
    }

    public TextView getTv_my_order_num() {
        return tv_my_order_num;
    }

    public TextView getTv_my_order_title() {
        return tv_my_order_title;
    }
}

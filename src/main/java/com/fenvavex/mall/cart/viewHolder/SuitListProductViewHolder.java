/*
 * Holds a nested-list row with two text views, one for the name and one for the bought count. They
 * are found by id once in the constructor and returned by read-only getters.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class SuitListProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * 颜色，型号
     **/
    private TextView suit_name_tv;

    /** 购买数量 */
    private TextView suit_num_tv;

    public SuitListProductViewHolder(View itemView) {
        super(itemView);
        suit_name_tv =(TextView) itemView.findViewById(R.id.suit_name_tv);
        suit_num_tv  =(TextView) itemView.findViewById(R.id.suit_num_tv);
    }

    public TextView getSuit_name_tv() {
        return suit_name_tv;
    }

    public TextView getSuit_num_tv() {
        return suit_num_tv;
    }
}

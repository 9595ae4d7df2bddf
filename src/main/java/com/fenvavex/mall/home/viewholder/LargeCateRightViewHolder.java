/*
 * Looks up four TextViews, right_name_tv, right_num_tv, right_attr_tv and right_price_tv, once at
 * construction and exposes each through a getter for the binder to fill.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class LargeCateRightViewHolder extends RecyclerView.ViewHolder {

    private TextView right_name_tv, right_num_tv, right_attr_tv, right_price_tv;

    public LargeCateRightViewHolder(View itemView) {
        super(itemView);
        // If the inflated layout lacks any of these ids, that field stays null and its getter
        // returns null.
        right_name_tv = (TextView) itemView.findViewById(R.id.right_name_tv);
        right_num_tv = (TextView) itemView.findViewById(R.id.right_num_tv);
        right_attr_tv = (TextView) itemView.findViewById(R.id.right_attr_tv);
        right_price_tv = (TextView) itemView.findViewById(R.id.right_price_tv);
    }

    public TextView getRight_name_tv() {
        return right_name_tv;
    }

    public TextView getRight_num_tv() {
        return right_num_tv;
    }

    public TextView getRight_attr_tv() {
        return right_attr_tv;
    }

    public TextView getRight_price_tv() {
        return right_price_tv;
    }
}

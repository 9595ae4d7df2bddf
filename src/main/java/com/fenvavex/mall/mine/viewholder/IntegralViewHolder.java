/*
 * Looks up the three text views of a points row once, when the holder is created, so binding code
 * reaches them through getters without searching the row again.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * Points history row (item_payment_detail): source name, time and signed amount.
 */
public class IntegralViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_integral;

    public IntegralViewHolder(View itemView) {
        super(itemView);
        // If the row layout lacks one of these ids, the field stays null and its getter returns
        // null.
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        tv_integral = (TextView) itemView.findViewById(R.id.tv_integral);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_date() {
        return tv_date;
    }

    public TextView getTv_integral() {
        return tv_integral;
    }
}

/*
 * Holds the three text views of one depoitlist row: time, type and money. They are found once when
 * the holder is built, so binding code can fetch them through getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class DepositListViewHolder extends RecyclerView.ViewHolder {

    private TextView depoitlist_time_tv;
    private TextView depoitlist_type_tv;
    private TextView depoitlist_money_tv;

    /**
     * The order of these lookups does not matter, because each field depends only on its own id in
     * the row view given here.
     */
    public DepositListViewHolder(View view) {
        super(view);
        depoitlist_type_tv = (TextView) view.findViewById(R.id.depoitlist_type_tv);
        depoitlist_time_tv = (TextView) view.findViewById(R.id.depoitlist_time_tv);
        depoitlist_money_tv = (TextView) view.findViewById(R.id.depoitlist_money_tv);
    }

    public TextView getDepoitlist_type_tv() {
        return depoitlist_type_tv;
    }

    public TextView getDepoitlist_time_tv() {
        return depoitlist_time_tv;
    }

    public TextView getDepoitlist_money_tv() {
        return depoitlist_money_tv;
    }

}

/*
 * Caches the name, price and unit text views of one row, each found by id once at construction and
 * read back through a getter.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class MoveBigViewHolder extends RecyclerView.ViewHolder {

    private TextView movebig_name_tv;
    private TextView movebig_price_tv;
    private TextView movebig_unit_tv;

    /**
     * Each field name matches its view id exactly, and a lookup that finds nothing makes that
     * getter return null.
     */
    public MoveBigViewHolder(View itemView) {
        super(itemView);
        movebig_name_tv = itemView.findViewById(R.id.movebig_name_tv);
        movebig_price_tv = itemView.findViewById(R.id.movebig_price_tv);
        movebig_unit_tv = itemView.findViewById(R.id.movebig_unit_tv);
    }

    public TextView getMovebig_name_tv() {
        return movebig_name_tv;
    }

    public TextView getMovebig_price_tv() {
        return movebig_price_tv;
    }

    public TextView getMovebig_unit_tv() {
        return movebig_unit_tv;
    }
}

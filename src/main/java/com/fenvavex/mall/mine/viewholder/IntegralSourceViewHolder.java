/*
 * Holds a single title text view for one row, found once by its id. The getter returns that view,
 * or null if the row layout lacks the id.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class IntegralSourceViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public IntegralSourceViewHolder(View view) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.vh_title_tv);
    }
}

/*
 * Caches a day text view, a day image view and tvJF for one sign details item. They are found once
 * by id and read through getters when an adapter binds the item.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class SignDetailsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvDay;
    private ImageView ivDay;
    private TextView tvJF;

    /**
     * item_day_iv feeds the ImageView field. A view under that id that is not an ImageView throws
     * ClassCastException here.
     */
    public SignDetailsViewHolder(View itemView) {
        super(itemView);
        tvDay = (TextView) itemView.findViewById(R.id.item_day_tv);

        ivDay = (ImageView) itemView.findViewById(R.id.item_day_iv);
        tvJF = (TextView) itemView.findViewById(R.id.item_jf_tv);
    }

    public TextView getTvDay() {
        return tvDay;
    }

    public TextView getTvJF() {
        return tvJF;
    }

    public ImageView getIvDay() {
        return ivDay;
    }
}

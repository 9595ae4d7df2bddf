/*
 * Looks up a LinearLayout and a TextView of one list item once at construction and exposes both
 * through getters, so the binder can fill the text and adjust the container without repeated
 * lookups.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class TextViewViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout ll_textview;
    private TextView tv_textview;

    public TextViewViewHolder(View itemView) {
        super(itemView);
        ll_textview = (LinearLayout) itemView.findViewById(R.id.ll_textview);
        tv_textview = (TextView) itemView.findViewById(R.id.tv_textview);
    }

    public LinearLayout getLl_textview() {
        return ll_textview;
    }

    public TextView getTv_textview() {
        return tv_textview;
    }

}

/*
 * Holds the three text views of one bottom row in a service details list. They are looked up once
 * when the holder is built, so an adapter can set their text on each bind through the getters.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ServiceDetailsBotViewHolder extends RecyclerView.ViewHolder {
    private TextView bot_r1;
    private TextView bot_r2;
    private TextView bot_r3;

    /**
     * A missing id leaves the matching field null. A widget other than a TextView under one of
     * these ids throws ClassCastException here.
     */
    public ServiceDetailsBotViewHolder(View itemView) {
        super(itemView);
        bot_r1 =(TextView)itemView.findViewById(R.id.tv_viewholder_service_details_bot_r1);
        bot_r2 =(TextView)itemView.findViewById(R.id.tv_viewholder_service_details_bot_r2);
        bot_r3 =(TextView)itemView.findViewById(R.id.tv_viewholder_service_details_bot_r3);
    }

    public TextView getBot_r1() {
        return bot_r1;
    }

    public TextView getBot_r2() {
        return bot_r2;
    }

    public TextView getBot_r3() {
        return bot_r3;
    }

}

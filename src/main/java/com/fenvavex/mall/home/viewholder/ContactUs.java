/*
 * Holds a contact block of five text views (sales, consultation, join and personnel phone numbers,
 * and an email) plus a layout for online service. All are found once in the constructor and
 * exposed by getters for the adapter to fill and wire up.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ContactUs extends RecyclerView.ViewHolder {

    private TextView tv_sale_phone,tv_consultation_phone,
    tv_join_phone,tv_personnel_phone,tv_email;

    /**
     * This is a LinearLayout rather than a text view, so a listener can be attached to the whole
     * online-service area.
     */
    private LinearLayout ll_phone_online_service;
    public ContactUs(View itemView) {
        super(itemView);
        this.tv_sale_phone = itemView.findViewById(R.id.tv_sale_phone);
        this.tv_consultation_phone = itemView.findViewById(R.id.tv_consultation_phone);
        this.tv_join_phone = itemView.findViewById(R.id.tv_join_phone);
        this.tv_personnel_phone = itemView.findViewById(R.id.tv_personnel_phone);
        this.tv_email = itemView.findViewById(R.id.tv_email);
        this.ll_phone_online_service = itemView.findViewById(R.id.ll_phone_online_service);
    }

    public TextView getTv_sale_phone() {
        return tv_sale_phone;
    }

    public TextView getTv_consultation_phone() {
        return tv_consultation_phone;
    }

    public TextView getTv_join_phone() {
        return tv_join_phone;
    }

    public TextView getTv_personnel_phone() {
        return tv_personnel_phone;
    }

    public TextView getTv_email() {
        return tv_email;
    }

    public LinearLayout getLl_phone_online_service() {
        return ll_phone_online_service;
    }
}

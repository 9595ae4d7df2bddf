/*
 * Holds the three text views of one service log row in a service details list. They are found once
 * by id, so an adapter can write each entry into them on bind without new lookups.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ServiceOrderServiceLogViewHolder extends RecyclerView.ViewHolder {
    private TextView service_log_r1;
    private TextView service_log_r2;
    private TextView service_log_r3;

    /**
     * Each id maps to the field with the same suffix, r1 to r3. A missing id leaves that field
     * null.
     */
    public ServiceOrderServiceLogViewHolder(View itemView) {
        super(itemView);
        service_log_r1 = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_service_log_r1);
        service_log_r2 = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_service_log_r2);
        service_log_r3 = (TextView)itemView.findViewById(R.id.tv_viewholder_service_details_service_log_r3);
    }

    public TextView getService_log_r1() {
        return service_log_r1;
    }

    public TextView getService_log_r2() {
        return service_log_r2;
    }

    public TextView getService_log_r3() {
        return service_log_r3;
    }

}

/*
 * Keeps the single title text view of a service details row, found once by id, so an adapter can
 * set it on each bind through getTitle.
 */
package com.fenvavex.mall.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class ServiceDetailsTitleViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    public ServiceDetailsTitleViewHolder(View itemView) {
        super(itemView);
        // This id is the same one that ServiceOrderListByCustomerUuidHolder looks up for its title
        // view.
        title =(TextView)itemView.findViewById(R.id.tv_item_service_order_title);
    }

    public TextView getTitle() {
        return title;
    }

}

/*
 * Caches the service views of a row: one container layout, three relative layouts and three text
 * views. The constructor finds each by id once from the inflated row, and plain getters return the
 * stored references for an adapter to fill or to show and hide. There are no setters, so the
 * references stay fixed while RecyclerView reuses the holder for other positions.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CartItemServiceViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout cart_service_linear;

    private RelativeLayout cart_servicedate_rel;
    private RelativeLayout cart_servicetime_rel;
    private RelativeLayout cart_serviceaddress_rel;

    private TextView cart_servicedate_tv;
    private TextView cart_servicetime_tv;
    private TextView cart_serviceaddress_tv;

    /**
     * Each relative layout pairs by name with a text view for date, time or address, but every
     * lookup is independent, so a missing id leaves only that field null. CartItemViewHolder looks
     * up the same seven ids.
     */
    public CartItemServiceViewHolder(View itemView) {
        super(itemView);
        cart_service_linear=(LinearLayout)itemView.findViewById(R.id.cart_service_linear);
        cart_servicedate_rel=(RelativeLayout) itemView.findViewById(R.id.cart_servicedate_rel);
        cart_servicetime_rel=(RelativeLayout)itemView.findViewById(R.id.cart_servicetime_rel);
        cart_serviceaddress_rel=(RelativeLayout)itemView.findViewById(R.id.cart_serviceaddress_rel);
        cart_servicedate_tv=(TextView)itemView.findViewById(R.id.cart_servicedate_tv);
        cart_servicetime_tv=(TextView)itemView.findViewById(R.id.cart_servicetime_tv);
        cart_serviceaddress_tv=(TextView)itemView.findViewById(R.id.cart_serviceaddress_tv);
    }

    public RelativeLayout getCart_servicedate_rel() {
        return cart_servicedate_rel;
    }

    public RelativeLayout getCart_servicetime_rel() {
        return cart_servicetime_rel;
    }

    public RelativeLayout getCart_serviceaddress_rel() {
        return cart_serviceaddress_rel;
    }

    public LinearLayout getCart_service_linear() {
        return cart_service_linear;
    }

    public TextView getCart_servicedate_tv() {
        return cart_servicedate_tv;
    }

    public TextView getCart_servicetime_tv() {
        return cart_servicetime_tv;
    }

    public TextView getCart_serviceaddress_tv() {
        return cart_serviceaddress_tv;
    }
}

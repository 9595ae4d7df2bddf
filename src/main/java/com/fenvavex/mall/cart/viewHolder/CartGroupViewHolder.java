/*
 * Caches the child views of a row that has a check box, a name label, two buttons, a layout and a
 * nested list, so an adapter can bind it without repeated lookups. The constructor resolves each
 * view by id once from the inflated row, and each getter returns the stored reference. There are
 * no setters, so the fields keep pointing at the views found at construction for the holder's
 * whole life.
 */
package com.fenvavex.mall.cart.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

public class CartGroupViewHolder extends RecyclerView.ViewHolder {

    /** 选中 */
    private CheckBox cb_check;

    /** 商家名称 */
    private TextView tv_group_name;

    /** 编辑 */
    private Button store_edtor;

    private LinearLayout storePromItemLayout;
    /** 领取优惠券 */
    private Button tv_store_get_coupon;

    private RecyclerView storePromRecycler;

    /**
     * A missing id leaves its field null, so that getter returns null. A view whose type differs
     * from its cast throws ClassCastException while the holder is built.
     */
    public CartGroupViewHolder(View itemView) {
        super(itemView);
        cb_check = (CheckBox) itemView.findViewById(R.id.determine_chekbox);
        tv_group_name = (TextView) itemView.findViewById(R.id.tv_source_name);
        store_edtor = (Button) itemView.findViewById(R.id.tv_store_edtor);
        storePromItemLayout = (LinearLayout)itemView.findViewById(R.id.store_prom_layout);
        tv_store_get_coupon = (Button) itemView.findViewById(R.id.tv_store_get_coupon);
        storePromRecycler  = (RecyclerView)itemView.findViewById(R.id.store_prom_item_recycler);
    }

    public RecyclerView getStorePromRecycler() {
        return storePromRecycler;
    }

    public CheckBox getCb_check() {
        return cb_check;
    }

    public TextView getTv_group_name() {
        return tv_group_name;
    }

    public Button getStore_edtor() {
        return store_edtor;
    }

    public LinearLayout getStorePromItemLayout() {
        return storePromItemLayout;
    }

    public Button getTv_store_get_coupon() {
        return tv_store_get_coupon;
    }
}

/*
 * Keeps the widgets of one store header in the cart: the store selection box, the store name, the
 * get-coupon text and a nested list of store promotions. Each is looked up once by id in the
 * constructor and returned unchanged by its getter.
 */
package com.fenvavex.mall.cart2.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/**
 * 父view
 */
public class ViewHolderGroup {
    //店铺选择框
    private CheckBox checkBox;
    //店铺名称
    private TextView tvStoreName;
    // 领优惠券
    private TextView tvStoreGetCoupon;
    // 商家满减
    private RecyclerView rvStoreProm;

    /**
     * Lookups are cast directly, so a missing id yields a null field and a mismatched view type
     * throws ClassCastException. rvStoreProm still needs a layout manager and adapter from the
     * caller.
     */
    public ViewHolderGroup(View collectionView) {
        checkBox = (CheckBox) collectionView.findViewById(R.id.cb_item_select);
        tvStoreName = (TextView) collectionView.findViewById(R.id.tv_store_name);
        tvStoreGetCoupon = (TextView) collectionView.findViewById(R.id.tv_store_get_coupon);
        rvStoreProm = (RecyclerView) collectionView.findViewById(R.id.recycler_view_store_prom);

    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    public TextView getTvStoreGetCoupon() {
        return tvStoreGetCoupon;
    }

    public RecyclerView getRvStoreProm() {
        return rvStoreProm;
    }

}

/*
 * Empty holder for a footer row whose layout needs no binding, so only the inflated view is kept.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 企业简介底部
 */
public class CompanyProfileBottom extends RecyclerView.ViewHolder {

    public CompanyProfileBottom(View itemView) {
        super(itemView);
    }
}

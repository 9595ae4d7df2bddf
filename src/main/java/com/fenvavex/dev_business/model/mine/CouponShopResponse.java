/*
 * Adds a list of coupon shop products to the base response. The list is declared as ArrayList, so
 * the setter accepts only that type.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.ArrayList;

public class CouponShopResponse extends MKBaseResponse {

    private ArrayList<CouponShopModel> products;

    public ArrayList<CouponShopModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<CouponShopModel> products) {
        this.products = products;
    }
}

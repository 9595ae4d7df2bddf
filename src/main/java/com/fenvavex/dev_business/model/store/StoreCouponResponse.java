/*
 * Adds two independent lists of CouponDetailsModel to MKBaseResponse, held in coupons and
 * platCoupons. Each reads null until its setter runs, and the getters return the stored list
 * rather than a copy.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.cart.CouponDetailsModel;

import java.util.List;

public class StoreCouponResponse extends MKBaseResponse {
    private List<CouponDetailsModel> coupons;
    private List<CouponDetailsModel> platCoupons;

    public List<CouponDetailsModel> getPlatCoupons() {
        return platCoupons;
    }

    public void setPlatCoupons(List<CouponDetailsModel> platCoupons) {
        this.platCoupons = platCoupons;
    }

    public List<CouponDetailsModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponDetailsModel> coupons) {
        this.coupons = coupons;
    }
}

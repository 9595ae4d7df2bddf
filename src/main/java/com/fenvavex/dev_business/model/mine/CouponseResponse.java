/*
 * Holds a coupon list, image data and a times string on top of the base response. getData is
 * overridden to return this class's own coupon list, so callers going through the base type
 * receive that list instead of the base class's value.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class CouponseResponse extends MKBaseResponse {
    private List<CouponsModel> data;
    /**
     * Independent of the couponImage inside CouponseImageModel, so setting one leaves the other
     * unchanged.
     */
    private String couponImage;
    private String popTimes;

    private CouponseImageModel couponImageList;

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getPopTimes() {
        return popTimes;
    }

    public void setPopTimes(String popTimes) {
        this.popTimes = popTimes;
    }

    public CouponseImageModel getCouponImageList() {
        return couponImageList;
    }

    public void setCouponImageList(CouponseImageModel couponImageList) {
        this.couponImageList = couponImageList;
    }

    /**
     * Overrides the base getData with a List<CouponsModel> return type, so callers using the base
     * type also get this list.
     */
    @Override
    public List<CouponsModel> getData() {
        return data;
    }

    public void setData(List<CouponsModel> data) {
        this.data = data;
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing CouponseResponse and cannot
     * be created without one.
     */
    public class CouponseImageModel{
        private String couponImage;
        private String image;

        public String getCouponImage() {
            return couponImage;
        }

        public void setCouponImage(String couponImage) {
            this.couponImage = couponImage;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

}

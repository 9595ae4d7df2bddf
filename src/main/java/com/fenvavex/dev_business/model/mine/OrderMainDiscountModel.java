/*
 * Bundles one discount's type code, its text and two gift lists. Both lists hold
 * GiftProductModelListModel: product gifts go in giftProductModelList and coupon gifts in
 * giftCouponModelList.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * A discount of an order: orderFreeType "2" is free shipping; the gifts come with it.
 */
public class OrderMainDiscountModel implements Serializable {

    /**
     * orderFreeType is compared as text, so the string "2" matches but a number 2 would not. No
     * other values are defined here.
     */
    private String orderFreeType;
    private String desc;
    /**
     * Either list is null until set, so check before iterating.
     */
    private List<GiftProductModelListModel> giftProductModelList;
    private List<GiftProductModelListModel> giftCouponModelList;

    public String getOrderFreeType() {
        return orderFreeType;
    }

    public void setOrderFreeType(String orderFreeType) {
        this.orderFreeType = orderFreeType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<GiftProductModelListModel> getGiftProductModelList() {
        return giftProductModelList;
    }

    public void setGiftProductModelList(List<GiftProductModelListModel> giftProductModelList) {
        this.giftProductModelList = giftProductModelList;
    }

    public List<GiftProductModelListModel> getGiftCouponModelList() {
        return giftCouponModelList;
    }

    public void setGiftCouponModelList(List<GiftProductModelListModel> giftCouponModelList) {
        this.giftCouponModelList = giftCouponModelList;
    }
}

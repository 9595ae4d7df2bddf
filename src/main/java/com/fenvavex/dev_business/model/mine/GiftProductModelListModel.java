/*
 * Carries the name fields of one gift. OrderMainDiscountModel uses this same class for both its
 * product list and its coupon list, so which fields are filled depends on the list an instance
 * sits in.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A gift of a promotion: a product (productName, skuNo) or a coupon (couponTypeName).
 */
public class GiftProductModelListModel implements Serializable {

    /**
     * skuNo is a string id. No field here says which kind of gift an instance is.
     */
    private String skuNo;
    private String productName;
    private String couponTypeName;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }
}

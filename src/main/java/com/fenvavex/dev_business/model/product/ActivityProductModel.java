/*
 * Pairs a product's name and picture with two prices, the activity price and basePrice, plus the
 * activity's uuid. All five are strings with plain accessors and no checks.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * The product as priced in an activity.
 */
public class ActivityProductModel implements Serializable {

    private String activityUuid;
    private String productName;
    private String activityImg;
    /**
     * Both prices are text, so any discount shown against basePrice is worked out by a caller
     * after parsing; neither field is compared or validated here.
     */
    private String activityPrice;
    private String basePrice;

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }
}

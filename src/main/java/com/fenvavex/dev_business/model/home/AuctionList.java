/*
 * Describes one auction item with twenty-two fields that have getters only, so values arrive only
 * through Java deserialization or reflection. Prices and times are kept as text, while commission
 * and the four delay and price-time counters are ints.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

public class AuctionList implements Serializable{
    private String activityId;
    /**
     * Prices are Strings, so joining two with + gives text, e.g. "100" + "10" is "10010"; parse
     * them before doing sums.
     */
    private String addPriceRange;
    private String beginPrice;
    private String beginTime;
    private String bondMoney;
    /**
     * An int field that is never assigned stays 0, so a zero here cannot be told apart from a
     * missing value.
     */
    private int commission;
    private int delayTime;
    private String endTime;
    /**
     * endTime and finalEndTime are separate fields; nothing in this class keeps them consistent.
     */
    private String finalEndTime;
    private String holdPrice;
    private String imageUrl;
    private int maxDelayTime;
    private int nowDelayTime;
    private String nowPrice;
    private String orderId;
    private int priceTime;
    private String productId;
    private String productName;
    private String productSkuNo;
    private String state;
    private String takenCustomerId;
    private String uuid;


    public String getActivityId() {
        return activityId;
    }

    public String getAddPriceRange() {
        return addPriceRange;
    }

    public String getBeginPrice() {
        return beginPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBondMoney() {
        return bondMoney;
    }

    public int getCommission() {
        return commission;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinalEndTime() {
        return finalEndTime;
    }

    public String getHoldPrice() {
        return holdPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxDelayTime() {
        return maxDelayTime;
    }

    public int getNowDelayTime() {
        return nowDelayTime;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPriceTime() {
        return priceTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSkuNo() {
        return productSkuNo;
    }

    public String getState() {
        return state;
    }

    public String getTakenCustomerId() {
        return takenCustomerId;
    }

    public String getUuid() {
        return uuid;
    }
}

/*
 * Holds one activity product for flash-sale or group-buy lists. It carries identity and activity
 * fields, display texts and images, the activity and base prices as text, the time left split into
 * four text parts, and the share sold as a number. All fields are set and read through plain
 * accessors with no checks.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A product of a flash-sale (秒杀) or group-buy activity. day, hours, min and second are the time
 * left, as numbers in text; productPercent is the share sold, from 0 to 1.
 */
public class ProductListModel implements Serializable {

    private String activityUuid;
    /**
     * Plain text, not checked against any list of types here.
     */
    private String activityType;
    private String productNo;
    private String productName;
    private String productDesc;
    private String productImg;
    private String activityImg;
    /**
     * Both prices stay text, so compare them only after parsing; compared as text, "99.00" counts
     * as greater than "129.00".
     */
    private String activityPrice;
    private String basePrice;
    /**
     * To get the total time left, parse each part and weigh it: day "1", hours "02", min "03" and
     * second "04" give 86400 + 7200 + 180 + 4 = 93784 seconds.
     */
    private String day;
    private String hours;
    private String min;
    private String second;
    /**
     * A primitive, so a reply without it leaves 0.0, which reads as nothing sold; 0.35 shown as a
     * percent is 35.
     */
    private double productPercent;

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public double getProductPercent() {
        return productPercent;
    }

    public void setProductPercent(double productPercent) {
        this.productPercent = productPercent;
    }
}

/*
 * Holds one product line of an extended order: image, name and spec text, quantity, rate, prices
 * and two bean-payment amounts. The numbers are primitives, so unset values read as 0 or 0.0,
 * while the string fields read as null.
 */
package com.fenvavex.dev_business.model.mine;

public class ExtendOrderDetailModel {

    private String productMainImageUrl;
    /**
     * totalPrice is stored, not computed, and nothing ties it to payPrice or buyNum. For example,
     * calling setBuyNum(3) when totalPrice is 30.0 leaves totalPrice at 30.0.
     */
    private double totalPrice;
    private String productName;
    private String specValue;
    private int buyNum;
    /**
     * Stored as a double whose scale, fraction or percent, this class does not fix.
     */
    private double extendSecRate;
    private double payPrice;
    /**
     * Unlike the prices, these two amounts are text and need parsing before any arithmetic.
     */
    private String goldenBeanPay;
    private String silveryBeanPay;

    public String getProductMainImageUrl() {
        return productMainImageUrl;
    }

    public void setProductMainImageUrl(String productMainImageUrl) {
        this.productMainImageUrl = productMainImageUrl;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getExtendSecRate() {
        return extendSecRate;
    }

    public void setExtendSecRate(double extendSecRate) {
        this.extendSecRate = extendSecRate;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getGoldenBeanPay() {
        return goldenBeanPay;
    }

    public void setGoldenBeanPay(String goldenBeanPay) {
        this.goldenBeanPay = goldenBeanPay;
    }

    public String getSilveryBeanPay() {
        return silveryBeanPay;
    }

    public void setSilveryBeanPay(String silveryBeanPay) {
        this.silveryBeanPay = silveryBeanPay;
    }
}

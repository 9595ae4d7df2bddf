/*
 * Describes one member product item as thirty String fields covering identifiers, names, prices,
 * commission values, counts and state text, each behind a plain getter and setter. Nothing is
 * parsed or derived, so every amount and count stays text, and any field never set reads as null.
 * The fields are independent and no call order is required. Instances are collected into the list
 * that PayMemberProductResponse returns from getData.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * Serialization succeeds for any instance because every field is a String.
 */
public class PayMemberProductModel implements Serializable{

    /**
     * isExtend is a String rather than a boolean, so testing it means comparing text, and an unset
     * value is null, not false.
     */
    private String isExtend;
    private String attrGroupValue;
    private String attrName;
    /**
     * commission, commissionRate and commissionStr are stored separately, and the class never
     * computes one from another. With commissionRate "0.1" and salePrice "100", commission stays
     * whatever was set rather than becoming "10".
     */
    private String commission;
    private String commissionRate;
    private String commissionStr;
    private String extendSaleCount;
    private String imgKey;
    /**
     * Prices and yearSaveMoney are text, so comparing them as Strings gives the wrong order:
     * "10".compareTo("9.9") is negative, which puts "10" first. Numeric ordering needs parsing.
     */
    private String marketPrice;
    /**
     * payCount and extendSaleCount are text as well, so a missing value is null instead of zero.
     */
    private String payCount;
    private String productCode;
    private String productName;
    private String productNo;
    private String productType;
    /**
     * productUuid, skuUuid and uuid are three distinct identifiers, with no link enforced between
     * them.
     */
    private String productUuid;
    private String salePrice;
    private String servicePrice;
    private String skuNo;
    private String skuUuid;
    /**
     * specDefault and specDefaultStr, like state and stataStr, are separate values; setting one
     * does not update its partner.
     */
    private String specDefault;
    private String specDefaultStr;
    private String stataStr;
    private String state;
    private String storeName;
    private String storeUuid;
    private String uuid;
    private String vipPrice;
    private String wholesalePrice;
    private String yearSaveMoney;
    private String plusPayType;


    public String getPlusPayType() {
        return plusPayType;
    }

    public void setPlusPayType(String plusPayType) {
        this.plusPayType = plusPayType;
    }

    public String getAttrGroupValue() {
        return attrGroupValue;
    }

    public void setAttrGroupValue(String attrGroupValue) {
        this.attrGroupValue = attrGroupValue;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCommissionStr() {
        return commissionStr;
    }

    public void setCommissionStr(String commissionStr) {
        this.commissionStr = commissionStr;
    }

    public String getExtendSaleCount() {
        return extendSaleCount;
    }

    public void setExtendSaleCount(String extendSaleCount) {
        this.extendSaleCount = extendSaleCount;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public String getIsExtend() {
        return isExtend;
    }

    public void setIsExtend(String isExtend) {
        this.isExtend = isExtend;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getSpecDefault() {
        return specDefault;
    }

    public void setSpecDefault(String specDefault) {
        this.specDefault = specDefault;
    }

    public String getSpecDefaultStr() {
        return specDefaultStr;
    }

    public void setSpecDefaultStr(String specDefaultStr) {
        this.specDefaultStr = specDefaultStr;
    }

    public String getStataStr() {
        return stataStr;
    }

    public void setStataStr(String stataStr) {
        this.stataStr = stataStr;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(String wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public String getYearSaveMoney() {
        return yearSaveMoney;
    }

    public void setYearSaveMoney(String yearSaveMoney) {
        this.yearSaveMoney = yearSaveMoney;
    }
}

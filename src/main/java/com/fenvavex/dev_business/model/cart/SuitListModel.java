/*
 * Holds one record of thirteen String fields as a serializable bean, each with a plain getter and
 * setter that store and return the value unchanged. Every value, salePrice and num included, is
 * text, so any arithmetic or comparison needs parsing by the caller, and unset fields are null.
 */
package com.fenvavex.dev_business.model.cart;

import java.io.Serializable;

/**
 * 组合商品
 *
 */

public class SuitListModel implements Serializable {


    /**
     * Stored apart from skuNo; the class never relates the two values.
     */
    private String suitSkuNo;
    private String delFlag;
    /**
     * Plain text; nothing here compares it or changes it when other fields are set.
     */
    private String version;
    private String skuNo;
    private String uuid;
    private String createOpeTime;
    /**
     * Kept as text with no parsing or range check, so a null or non-numeric value passes through
     * unchanged.
     */
    private String num;
    private String opeTime;
    private String productName;
    private String attrName;
    private String suitType;
    private String productUuid;
    /**
     * Also text; no rounding, parsing or check for a negative value happens here.
     */
    private String salePrice;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public void setCreateOpeTime(String createOpeTime) {
        this.createOpeTime = createOpeTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSuitSkuNo() {
        return suitSkuNo;
    }

    public void setSuitSkuNo(String suitSkuNo) {
        this.suitSkuNo = suitSkuNo;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}

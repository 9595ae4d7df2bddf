/*
 * Serializable record of one product entry. It carries image, SKU, name, spec, sales, row key and
 * index, plus price, activity, store and time values. Every field except the boolean activityType
 * is a String. The accessors store and return values with no checks or conversion, so unset fields
 * read null or false.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

public class StoreProductModel_v2 implements Serializable{
    private String imageUrl;
    private String skuNo;
    private String productName;
    private String skuSpecValue;
    private String sales;
    /**
     * The accessors keep the leading underscore, as in get_rowKey and set_index, so bean property
     * names include it.
     */
    private String _rowKey;
    private String _index;
    /**
     * isPlus and plusPrice have getters only, so no method of this class assigns them, and they
     * read null unless filled without setters.
     */
    private String isPlus;
    private String plusPrice;

    /**
     * acType is a String while activityType below is a boolean; they are separate fields with
     * nothing linking them.
     */
    private String acType;
    private String activityUuid;
    private String productUuid;
    private String storeName;
    /**
     * The accessors isActivityType and setActivityType make the bean property activityType;
     * HandpickHotModel holds a String under the same name.
     */
    private boolean activityType;
    /**
     * Time value kept as unparsed text.
     */
    private String upTime;
    /**
     * The price and its description are text, so comparing prices needs parsing first: as strings
     * "9.9" sorts after "10".
     */
    private String lowestPrice;
    private String lowPriceDesc;

    /**
     * Store type is text with no checked set of values.
     */
    private String storeType;

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public String getPlusPrice() {
        return plusPrice;
    }



    public String getAcType() {
        return acType;
    }

    public void setAcType(String acType) {
        this.acType = acType;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }



    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getLowPriceDesc() {
        return lowPriceDesc;
    }

    public void setLowPriceDesc(String lowPriceDesc) {
        this.lowPriceDesc = lowPriceDesc;
    }

    public String get_index() {
        return _index;
    }

    public void set_index(String _index) {
        this._index = _index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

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

    public String getSkuSpecValue() {
        return skuSpecValue;
    }

    public void setSkuSpecValue(String skuSpecValue) {
        this.skuSpecValue = skuSpecValue;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String get_rowKey() {
        return _rowKey;
    }

    public void set_rowKey(String _rowKey) {
        this._rowKey = _rowKey;
    }
}

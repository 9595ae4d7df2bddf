/*
 * Gathers the search word, category, price range, sort, attribute, brand and coupon fields as
 * eleven strings that a caller fills before a query. The class only stores them; no method here
 * drops empty fields, parses a value or checks one field against another.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * The search and filter the user chose on the product list; null or empty fields are not sent.
 */
public class SearchCondition implements Serializable {

    private String searchKey;
    private String categoryUuid;
    /**
     * Both price bounds are text, with no check that startPrice is at most endPrice; for example,
     * "500" and "100" are stored unchanged.
     */
    private String startPrice;
    private String endPrice;
    /**
     * sortBy and sortType are independent strings, so setting one never resets the other.
     */
    private String sortBy;
    private String sortType;
    /**
     * A single string, so it holds one value unless the caller joins several into it.
     */
    private String attrValue;
    private String brand;
    /**
     * The three coupon fields are set separately, and nothing here keeps them consistent with each
     * other.
     */
    private String couponType;
    private String couponUuid;
    private String couponCategory;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }
}

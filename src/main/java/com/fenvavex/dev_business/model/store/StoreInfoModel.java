/*
 * Serializable summary of one store: identifiers, name, two logo fields, open time, customer
 * service text, an introduction, counts, a score, and favorite/collect state. Every value except
 * isCollect is a String. All fields are moved by plain accessors with no checks, conversion or
 * links between them, so unset values read null or false.
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;

public class StoreInfoModel implements Serializable {

    private String openTime;
    private String customerService;
    /**
     * Counts and score are text, so summing or comparing them needs parsing first: as strings
     * "100" sorts before "99".
     */
    private String productCount;
    private String storeScore;
    /**
     * logo and shopLogo below are separate fields; setting one leaves the other unchanged.
     */
    private String logo;
    private String storeName;
    /**
     * favoriteCount and collectNum are also independent, and nothing here keeps them equal.
     */
    private String favoriteCount;
    private String storeUuid;
    /**
     * The accessors are isCollect and setCollect, so the bean property is collect. This boolean is
     * not tied to the String favoriteState, and a caller updating one must update the other
     * itself.
     */
    private boolean isCollect;
    private String storeFavoriteUuid;
    private String shopLogo;
    private String collectNum;
    private String orderTotalNum;
    /**
     * saleCount sits apart from orderTotalNum; no method derives either one from the other.
     */
    private String saleCount;

    /**
     * Free text, stored and returned unchanged.
     */
    private String companyIntroduct;
    private String favoriteState;

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(String orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getCompanyIntroduct() {
        return companyIntroduct;
    }

    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }

    public String getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteState(String favoriteState) {
        this.favoriteState = favoriteState;
    }

    public String getStoreFavoriteUuid() {
        return storeFavoriteUuid;
    }

    public void setStoreFavoriteUuid(String storeFavoriteUuid) {
        this.storeFavoriteUuid = storeFavoriteUuid;
    }


}

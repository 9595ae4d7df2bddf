/*
 * A Serializable data holder whose String fields are jsState, saleAreaState, selectUuids, skuNo,
 * two prices, stock and three picture URLs, each read and written directly by a matching getter
 * and setter; SpceResponse carries one instance.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

public class SpceModel implements Serializable {
    /**
     * jsState and saleAreaState repeat field names from ProductDetailShowDTOModel, but the two
     * classes share no code and nothing here copies values between them.
     */
    private String jsState;
    private String saleAreaState;

    public String getJsState() {
        return jsState;
    }

    public void setJsState(String jsState) {
        this.jsState = jsState;
    }

    public String getSaleAreaState() {
        return saleAreaState;
    }

    public void setSaleAreaState(String saleAreaState) {
        this.saleAreaState = saleAreaState;
    }

    /**
     * selectUuids is a single String, not a list, and this class does not split or validate it.
     */
    private String selectUuids;

    public String getSelectUuids() {
        return selectUuids;
    }

    public void setSelectUuids(String selectUuids) {
        this.selectUuids = selectUuids;
    }

    private String skuNo;
    /**
     * The picture fields here are named as URLs, while ProductDetailShowDTOModel keeps image key
     * fields, and neither class converts between the two.
     */
    private String samllPictureUrl;

    public String getSamllPictureUrl() {
        return samllPictureUrl;
    }

    public void setSamllPictureUrl(String samllPictureUrl) {
        this.samllPictureUrl = samllPictureUrl;
    }

    /**
     * marketPrice, price and stock are text, so no relation between the prices is checked, and
     * parsing any of them fails on null or non-numeric values.
     */
    private String marketPrice;

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    private String stock;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String bigPictureUrl;

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }

    public void setBigPictureUrl(String bigPictureUrl) {
        this.bigPictureUrl = bigPictureUrl;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getCenterPictureUrl() {
        return centerPictureUrl;
    }

    public void setCenterPictureUrl(String centerPictureUrl) {
        this.centerPictureUrl = centerPictureUrl;
    }

    private String centerPictureUrl;
}

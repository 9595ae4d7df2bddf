/*
 * Holds one product line for display: its name, image address, two prices and the quantity bought.
 * Each setter stores its value, and the matching getter returns it unchanged.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A product of a group-buy order.
 */
public class DetailListBean implements Serializable {

    private String productName;
    private String productMainImageUrl;
    /**
     * The prices and buyNum are kept as text. Any arithmetic or comparison needs the caller to
     * parse them and to handle null or non-numeric values.
     */
    private String marketPrice;
    private String basePrice;
    private String buyNum;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductMainImageUrl() {
        return productMainImageUrl;
    }

    public void setProductMainImageUrl(String productMainImageUrl) {
        this.productMainImageUrl = productMainImageUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }
}

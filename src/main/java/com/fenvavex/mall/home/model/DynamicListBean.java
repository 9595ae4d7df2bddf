/*
 * Holds one entry of the group-buy result page; every field, including price and saleCount, is
 * text exactly as the server sends it.
 */
package com.fenvavex.mall.home.model;

import java.io.Serializable;

/**
 * A banner picture or a product of the group-buy result page.
 */
public class DynamicListBean implements Serializable {

    private String uuid;
    private String name;
    private String imageUrl;
    private String price;
    private String saleCount;
    /**
     * Kept as the server's text; this class does not interpret it.
     */
    private String actionType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}

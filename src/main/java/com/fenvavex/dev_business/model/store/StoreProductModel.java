/*
 * Holds one product as plain mutable fields, each null until its setter runs; nothing here checks
 * or converts a value. Price and sale count stay as text in the form BigDecimalUtils takes, so
 * getPrice(getPrice()) turns "12.5" into "¥12.50" and getSalesNum(getSaleCount()) turns "120.00"
 * into "120".
 */
package com.fenvavex.dev_business.model.store;

import java.io.Serializable;
import java.util.List;

/**
 * A product of a store's home page.
 */
public class StoreProductModel implements Serializable {

    private String uuid;
    private String name;
    private String imageUrl;
    private String price;
    private String saleCount;
    /**
     * The class is Serializable but List is not, so writing an instance out succeeds only when the
     * list object set here is itself serializable.
     */
    private List<String> privilegeTypes;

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

    public List<String> getPrivilegeTypes() {
        return privilegeTypes;
    }

    public void setPrivilegeTypes(List<String> privilegeTypes) {
        this.privilegeTypes = privilegeTypes;
    }
}

/*
 * Holds one history row for DataHelper, which writes each field to its own column and builds a new
 * object from each row when reading.
 */
package com.fenvavex.dev_business.model.History;

import java.util.List;

/**
 * One product in the local browsing history (足迹). productId is the product's SKU number and
 * keys the record; the other fields are what the history list shows.
 */
public class ProductHistoryInfo {
    /**
     * Written as the key column, so a second record with the same productId replaces the first.
     */
    private String productId;
    private String productName;
    private String imageUrl;
    /**
     * saleNum and price are kept as the text given and stored and returned unchanged; nothing
     * parses them as numbers.
     */
    private String saleNum;
    private String price;
    /**
     * Null stays null after a round trip through the database, while an empty list comes back as
     * an empty list.
     */
    private List<String> privilegeTypes;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getPrivilegeTypes() {
        return privilegeTypes;
    }

    public void setPrivilegeTypes(List<String> privilegeTypes) {
        this.privilegeTypes = privilegeTypes;
    }
}

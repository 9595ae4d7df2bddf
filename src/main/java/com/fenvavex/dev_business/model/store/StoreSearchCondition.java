/*
 * Carries the filters for a store search: a keyword, a category, a brand, a price range, a sort
 * field and direction, and an attribute value. All eight fields are public Strings with plain
 * getters and setters, so they can be read or set either way. Nothing here checks or converts
 * them, and a null simply means that filter was never set.
 */
package com.fenvavex.dev_business.model.store;

public class StoreSearchCondition {
    public String searchKey;
    public String categoryUuid;
    public String brand;
    /**
     * Both price bounds stay as text, so any parsing, or any check that the start is below the
     * end, is up to the code that reads them.
     */
    public String startPrice;
    public String endPrice;
    public String sortBy;
    public String sortType;
    public String attrValue;

    public String getSearchKey() {
        return searchKey;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getBrand() {
        return brand;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortType() {
        return sortType;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}

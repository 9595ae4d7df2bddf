/*
 * Joins a tab's display texts with the category id it lists and a ready reply holding its first
 * page of products, so that first page travels with the tab.
 */
package com.fenvavex.dev_business.model.home;

import java.io.Serializable;

/**
 * A tab of the home page's product tabs, with the first page of its products.
 */
public class TypeTabModel implements Serializable {

    private String title;
    private String desc;
    private String queryCateUuid;
    /**
     * A whole reply object nested inside the model; it is null until set, so check it before
     * reading its products.
     */
    private ProductByCateUuidRespone product;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQueryCateUuid() {
        return queryCateUuid;
    }

    public void setQueryCateUuid(String queryCateUuid) {
        this.queryCateUuid = queryCateUuid;
    }

    public ProductByCateUuidRespone getProduct() {
        return product;
    }

    public void setProduct(ProductByCateUuidRespone product) {
        this.product = product;
    }
}

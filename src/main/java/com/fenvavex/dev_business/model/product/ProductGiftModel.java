/*
 * Keeps only the given product's name as a string, the entry type of PromotionModel's skuList; it
 * is null until set.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * A product given with a promotion.
 */
public class ProductGiftModel implements Serializable {

    private String productName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}

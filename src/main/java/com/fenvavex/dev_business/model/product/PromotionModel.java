/*
 * Groups a promotion's two name strings with the list of ProductGiftModel entries it gives. The
 * list is stored and returned as the same reference, so changes made through it show in this
 * object.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion of a product or store, with the products it gives (skuList).
 */
public class PromotionModel implements Serializable {

    private String name;
    /**
     * Separate from name; nothing here decides which one a caller shows.
     */
    private String promotionName;
    private List<ProductGiftModel> skuList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public List<ProductGiftModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ProductGiftModel> skuList) {
        this.skuList = skuList;
    }
}

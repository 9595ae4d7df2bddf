/*
 * Wraps the CombinationItemModel entries of one combo, stored and returned as the same list
 * reference.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;
import java.util.List;

/**
 * A combo (套餐) of products sold together.
 */
public class GroupListModel implements Serializable {

    /**
     * Null until set, so iterating getSubProducts() without a check can throw.
     */
    private List<CombinationItemModel> subProducts;

    public List<CombinationItemModel> getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(List<CombinationItemModel> subProducts) {
        this.subProducts = subProducts;
    }
}

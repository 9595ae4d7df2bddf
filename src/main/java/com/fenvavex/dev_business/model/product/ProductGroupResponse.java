/*
 * Extends MKBaseResponse with an array of ProductGroupApiModel, which is stored and returned as
 * the same reference and stays null until assigned.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ProductGroupResponse extends MKBaseResponse {
    private ProductGroupApiModel[] productGroups;

    public ProductGroupApiModel[] getProductGroups() {
        return productGroups;
    }

    public void setProductGroups(ProductGroupApiModel[] productGroups) {
        this.productGroups = productGroups;
    }
}

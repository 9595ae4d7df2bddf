/*
 * Adds a list of activity products to the shared base response; the list stays null when the reply
 * has none, so check it before iterating.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class ProductListRespone extends MKBaseResponse {

    private List<ProductListModel> productList;

    public List<ProductListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListModel> productList) {
        this.productList = productList;
    }
}

/*
 * Response type that adds a list of StoreProductModel_v2 products to MKBaseResponse; the getter
 * returns the stored list itself, so changes made through it are visible to every holder of this
 * response.
 */
package com.fenvavex.dev_business.model.home;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.store.StoreProductModel_v2;

import java.util.List;

public class ProductByCateUuidRespone extends MKBaseResponse {
    private List<StoreProductModel_v2> productList;

    public List<StoreProductModel_v2> getProductList() {
        return productList;
    }

    public void setProductList(List<StoreProductModel_v2> productList) {
        this.productList = productList;
    }
}

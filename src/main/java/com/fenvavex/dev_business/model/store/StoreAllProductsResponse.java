/*
 * Adds an array of ProductsModel to MKBaseResponse; the getter returns the stored array itself, so
 * writes into it change this response.
 */
package com.fenvavex.dev_business.model.store;

import com.fenvavex.dev_business.model.base.MKBaseResponse;
import com.fenvavex.dev_business.model.search.ProductsModel;

public class StoreAllProductsResponse extends MKBaseResponse {
   private ProductsModel[] products;

    public ProductsModel[] getProducts() {
        return products;
    }

    public void setProducts(ProductsModel[] products) {
        this.products = products;
    }
}

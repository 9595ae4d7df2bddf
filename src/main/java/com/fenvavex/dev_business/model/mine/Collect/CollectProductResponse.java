/*
 * Adds the list of favourite products to the shared base response; the list stays null when the
 * reply has no products field.
 */
package com.fenvavex.dev_business.model.mine.Collect;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class CollectProductResponse extends MKBaseResponse {

    private List<ItemModel> products;

    public List<ItemModel> getProducts() {
        return products;
    }

    public void setProducts(List<ItemModel> products) {
        this.products = products;
    }
}

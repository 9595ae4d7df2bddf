/*
 * Pairs a product's main record with its image record so both travel as one serializable object.
 * Nothing here links or checks the two, and each reads as null until its setter is called.
 */
package com.fenvavex.dev_business.model.mine;

import com.fenvavex.dev_business.model.cart.ProductMainModel;

import java.io.Serializable;

public class ProductInteractiveModel implements Serializable {
    private ProductMainModel productMain;
    private ProductMainMultiImageModel productImage;

    public ProductMainModel getProductMain() {
        return productMain;
    }

    public void setProductMain(ProductMainModel productMain) {
        this.productMain = productMain;
    }

    public ProductMainMultiImageModel getProductImage() {
        return productImage;
    }

    public void setProductImage(ProductMainMultiImageModel productImage) {
        this.productImage = productImage;
    }
}

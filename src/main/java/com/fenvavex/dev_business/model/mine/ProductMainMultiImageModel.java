/*
 * Keeps just one address, centerImageUrl, for the picture; no other size is held here. The field
 * is null until set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * One picture of a product, in its sizes.
 */
public class ProductMainMultiImageModel implements Serializable {

    private String centerImageUrl;

    public String getCenterImageUrl() {
        return centerImageUrl;
    }

    public void setCenterImageUrl(String centerImageUrl) {
        this.centerImageUrl = centerImageUrl;
    }
}

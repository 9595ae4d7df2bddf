/*
 * Carries two strings of a product detail, its name and adviceNote, through plain accessors with
 * no checks; both are null until set.
 */
package com.fenvavex.dev_business.model.product;

import java.io.Serializable;

/**
 * The fields of a product detail that ProductDetailInfoModel adds to.
 */
public class ProductDetailsModel implements Serializable {

    private String productName;
    /**
     * Stored verbatim; any formatting is left to the caller.
     */
    private String adviceNote;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAdviceNote() {
        return adviceNote;
    }

    public void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }
}

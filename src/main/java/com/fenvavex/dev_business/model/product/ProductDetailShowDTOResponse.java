/*
 * Extends MKBaseResponse with one ProductDetailShowDTOModel and a cusType String, and declares
 * getters only, so no code in this class assigns either field.
 */
package com.fenvavex.dev_business.model.product;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class ProductDetailShowDTOResponse extends MKBaseResponse {

    private ProductDetailShowDTOModel productDetailShowDTO;

    public String getCusType() {
        return cusType;
    }

    private String cusType;

    public ProductDetailShowDTOModel getProductDetailShowDTO() {
        return productDetailShowDTO;
    }


}

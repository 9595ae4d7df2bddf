/*
 * Response type that adds the brands, as a BrandModel array named pNames, to MKBaseResponse; the
 * getter returns the stored array itself, not a copy.
 */
package com.fenvavex.dev_business.model.category;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class BrandResponse extends MKBaseResponse {
    private BrandModel[] pNames;

    public BrandModel[] getpNames() {
        return pNames;
    }

    public void setpNames(BrandModel[] pNames) {
        this.pNames = pNames;
    }
}

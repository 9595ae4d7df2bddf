/*
 * Response type that adds a CateModel array to MKBaseResponse; the getter returns the stored array
 * itself, so edits to its elements are shared by every holder.
 */
package com.fenvavex.dev_business.model.category;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

public class CateResponse extends MKBaseResponse {
    private CateModel[] categoryList;

    public CateModel[] getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(CateModel[] categoryList) {
        this.categoryList = categoryList;
    }
}

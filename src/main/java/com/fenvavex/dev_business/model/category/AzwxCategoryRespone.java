/*
 * Response type that adds a list of AzwxCategoryModel entries to MKBaseResponse; with a getter
 * only, the list stays null unless filled reflectively.
 */
package com.fenvavex.dev_business.model.category;

import com.fenvavex.dev_business.model.base.MKBaseResponse;

import java.util.List;

public class AzwxCategoryRespone extends MKBaseResponse {
    private List<AzwxCategoryModel> categoryList;

    public List<AzwxCategoryModel> getCategoryList() {
        return categoryList;
    }
}

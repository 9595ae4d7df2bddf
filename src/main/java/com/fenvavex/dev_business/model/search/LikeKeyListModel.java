/*
 * Describes one entry of a keyword suggestion list: the suggested keyword, an optional brand value
 * and name, and a list of product types tied to it. It only stores and returns what callers set.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;
import java.util.List;

public class LikeKeyListModel implements Serializable {
    private String keyword;
    private String productBrandValue;
    private String productBrandName;

    /**
     * Null until set; the getter hands back this same list instance, so changes made by a caller
     * show up in this model.
     */
    private List<ProductTypeListModel> productTypeList;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProductBrandValue() {
        return productBrandValue;
    }

    public void setProductBrandValue(String productBrandValue) {
        this.productBrandValue = productBrandValue;
    }

    public String getProductBrandName() {
        return productBrandName;
    }

    public void setProductBrandName(String productBrandName) {
        this.productBrandName = productBrandName;
    }

    public List<ProductTypeListModel> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<ProductTypeListModel> productTypeList) {
        this.productTypeList = productTypeList;
    }
}

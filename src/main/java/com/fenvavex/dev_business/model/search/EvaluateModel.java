/*
 * Holds one review entry for a search result: the reviewer's image and name, a list of attached
 * pictures with a separately stored count, and the review content model. It only stores and
 * returns what callers set, with no checks.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;
import java.util.List;

public class EvaluateModel implements Serializable {
    private String customerImage;
    private String customerName;
    private List<PicListModel> picList;
    /**
     * Kept apart from picList, since setPicList never updates it; whoever fills this object must
     * set both, e.g. a list of 3 pictures also needs setPicListSize(3).
     */
    private int picListSize;
    private ProductAppraiseModel productAppraise;

    public String getCustomerImage() {
        return customerImage;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<PicListModel> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListModel> picList) {
        this.picList = picList;
    }

    public int getPicListSize() {
        return picListSize;
    }

    public void setPicListSize(int picListSize) {
        this.picListSize = picListSize;
    }

    public ProductAppraiseModel getProductAppraise() {
        return productAppraise;
    }

    public void setProductAppraise(ProductAppraiseModel productAppraise) {
        this.productAppraise = productAppraise;
    }
}

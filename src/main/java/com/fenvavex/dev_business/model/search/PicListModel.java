/*
 * Holds one picture address, given at construction and replaceable through setPicUrl.
 */
package com.fenvavex.dev_business.model.search;

import java.io.Serializable;

/**
 * A picture of a review or an after-sale record.
 */
public class PicListModel implements Serializable {

    private String picUrl;

    /**
     * The only constructor, so every instance needs a picUrl argument, which may be null.
     */
    public PicListModel(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

/*
 * Wraps one picture address as an object. The getter returns what was last set, or null before any
 * set.
 */
package com.fenvavex.dev_business.model.mine;

import java.io.Serializable;

/**
 * A picture of an after-sale record.
 */
public class EvaluationPictureModel implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
